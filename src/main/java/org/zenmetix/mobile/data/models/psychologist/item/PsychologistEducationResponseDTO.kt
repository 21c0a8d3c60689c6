package org.zenmetix.mobile.data.models.psychologist.item

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One education entry on a psychologist's profile.
 */
@Keep
data class PsychologistEducationResponseDTO(
    @SerializedName("school_name")
    val schoolName: String,
    @SerializedName("description")
    val description: String
)
