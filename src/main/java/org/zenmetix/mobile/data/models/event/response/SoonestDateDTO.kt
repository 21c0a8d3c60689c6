/*
 * Carries one date of an event with its participant count; start and end stay as unparsed strings
 * from the JSON.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SoonestDateDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("no_of_participants") val noOfParticipants: Int,
)
