/*
 * Carries one school class as Gson reads it from JSON.
 */
package org.zenmetix.mobile.data.models.classes

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SchoolClassDTO(
    @SerializedName("grade") val grade: Int,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("school_class_type") val schoolClassType: String
)
