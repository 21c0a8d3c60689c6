/*
 * Splits a JSON response of school classes into two SchoolClassDTO lists, under the keys
 * "students" and "parents".
 */
package org.zenmetix.mobile.data.models.classes

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SchoolClassResponseDTO(
    @SerializedName("students") val students: List<SchoolClassDTO>,
    @SerializedName("parents") val parents: List<SchoolClassDTO>
)
