package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * start, end and status stay raw strings; callers must parse them.
 */
@Keep
data class EventDateItemDTO(
    @b_2("id")
    val id: Int,

    @b_2("start")
    val start: String,

    @b_2("end")
    val end: String,

    @b_2("status")
    val status: String,

    @b_2("event")
    val event: Int,

    @b_2("no_of_participants")
    val noOfParticipants: Int,

    @b_2("am_i_participant")
    val amIParticipant: Boolean
)
