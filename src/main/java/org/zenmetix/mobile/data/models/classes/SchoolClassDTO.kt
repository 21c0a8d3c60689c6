package org.zenmetix.mobile.data.models.classes

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing this class and its properties.
 */
@Keep
data class SchoolClassDTO(
    @b_2("grade") val grade: Int,
    @b_2("id") val id: Long,
    @b_2("name") val name: String,
    @b_2("school_class_type") val schoolClassType: String
)
