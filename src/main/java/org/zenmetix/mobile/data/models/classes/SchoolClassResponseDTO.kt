package org.zenmetix.mobile.data.models.classes

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Both lists are non-nullable, and both hold the same SchoolClassDTO type.
 */
@Keep
data class SchoolClassResponseDTO(
    @b_2("students") val students: List<SchoolClassDTO>,
    @b_2("parents") val parents: List<SchoolClassDTO>
)
