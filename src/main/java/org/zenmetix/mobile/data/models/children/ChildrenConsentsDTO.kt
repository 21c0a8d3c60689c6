/*
 * Gson model reading a subset of ChildrenConsentDTO's JSON keys under different property names; it
 * omits the other map flags, and parentMapConsent stays nullable.
 */
package org.zenmetix.mobile.data.models.children

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChildrenConsentsDTO(
    @SerializedName("psychologist")
    val psychologistConsent: Boolean,

    @SerializedName("passing_exams")
    val examParticipationConsent: Boolean,

    @SerializedName("recording_exams")
    val examRecordingConsent: Boolean,

    @SerializedName("parent_map_consent")
    val parentMapConsent: Boolean?,
)
