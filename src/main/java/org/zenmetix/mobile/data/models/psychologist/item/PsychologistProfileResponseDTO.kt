package org.zenmetix.mobile.data.models.psychologist.item

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.zenmetix.mobile.data.models.psychologist.list.AvailableTimeResponseDTO

/**
 * A psychologist's full profile. nearestAvailableTime is null or empty when no slot is free.
 */
@Keep
data class PsychologistProfileResponseDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("short_description")
    val shortDescription: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("about_me")
    val aboutMe: String,
    @SerializedName("educations")
    val educations: List<PsychologistEducationResponseDTO>,
    @SerializedName("nearest_available_time")
    val nearestAvailableTime: List<AvailableTimeResponseDTO>?
)
