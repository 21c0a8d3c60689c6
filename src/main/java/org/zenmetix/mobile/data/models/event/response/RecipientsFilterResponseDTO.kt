package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Every filter is nullable, so callers must handle a missing list or gender separately.
 */
@Keep
data class RecipientsFilterResponseDTO(
    @b_2("school_classes") val schoolClasses: List<Long>?,
    @b_2("gender") val gender: String?,
    @b_2("student_school_classes") val studentSchoolClasses: List<Long>?,
    @b_2("parent_school_classes") val parentSchoolClasses: List<Long>?,
    @b_2("user_types") val userTypes: List<String>?
)
