/*
 * Describes one event date read from JSON: start and end stay raw strings, event holds a number,
 * and am_i_participant maps to amIParticipant.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class EventDateItemDTO(
    @SerializedName("id")
    val id: Int,

    @SerializedName("start")
    val start: String,

    @SerializedName("end")
    val end: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("event")
    val event: Int,

    @SerializedName("no_of_participants")
    val noOfParticipants: Int,

    @SerializedName("am_i_participant")
    val amIParticipant: Boolean
)
