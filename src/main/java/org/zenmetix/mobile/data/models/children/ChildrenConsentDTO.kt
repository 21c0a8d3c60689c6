package org.zenmetix.mobile.data.models.children

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Only parentMapConsent is nullable, so null (not given) stays distinct from false.
 */
@Keep
data class ChildrenConsentDTO(

    @b_2("psychologist")
    val psychologist: Boolean,

    @b_2("passing_exams")
    val passingExams: Boolean,

    @b_2("recording_exams")
    val recordingExams: Boolean,

    @b_2("user_map_consent")
    val userMapConsent: Boolean,

    @b_2("parent_map_consent")
    val parentMapConsent: Boolean?,

    @b_2("parent_map_allowed")
    val parentMapAllowed: Boolean,

    @b_2("map_allowed")
    val mapAllowed: Boolean
)
