package org.zenmetix.mobile.data.models.psychologist.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One psychologist on the list. nearestAvailableTime is null or empty when no slot is free.
 */
@Keep
data class PsychologistItemListResponseDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("profession")
    val profession: String?,
    @SerializedName("nearest_available_time")
    val nearestAvailableTime: List<AvailableTimeResponseDTO>?
)
