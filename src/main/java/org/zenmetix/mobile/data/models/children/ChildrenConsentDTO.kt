/*
 * Gson model of one child's consent flags, each read from a snake_case JSON key. parentMapConsent
 * is the only nullable flag, so a null or absent JSON value yields null there instead of a
 * Boolean.
 */
package org.zenmetix.mobile.data.models.children

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChildrenConsentDTO(

    @SerializedName("psychologist")
    val psychologist: Boolean,

    @SerializedName("passing_exams")
    val passingExams: Boolean,

    @SerializedName("recording_exams")
    val recordingExams: Boolean,

    @SerializedName("user_map_consent")
    val userMapConsent: Boolean,

    @SerializedName("parent_map_consent")
    val parentMapConsent: Boolean?,

    @SerializedName("parent_map_allowed")
    val parentMapAllowed: Boolean,

    @SerializedName("map_allowed")
    val mapAllowed: Boolean
)
