package org.zenmetix.mobile.data.models.children

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Uses the same keys as ChildrenConsentDTO, but only four of them, under different property names.
 */
@Keep
data class ChildrenConsentsDTO(
    @b_2("psychologist")
    val psychologistConsent: Boolean,

    @b_2("passing_exams")
    val examParticipationConsent: Boolean,

    @b_2("recording_exams")
    val examRecordingConsent: Boolean,

    @b_2("parent_map_consent")
    val parentMapConsent: Boolean?,
)
