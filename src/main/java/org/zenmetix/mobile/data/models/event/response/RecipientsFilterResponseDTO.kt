/*
 * Describes which recipients a filter targets, as Gson reads it from JSON. Every field is
 * nullable, so a key absent from the payload leaves that criterion null rather than an empty list.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RecipientsFilterResponseDTO(
    @SerializedName("school_classes") val schoolClasses: List<Long>?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("student_school_classes") val studentSchoolClasses: List<Long>?,
    @SerializedName("parent_school_classes") val parentSchoolClasses: List<Long>?,
    @SerializedName("user_types") val userTypes: List<String>?
)
