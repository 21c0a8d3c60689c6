package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Start and end stay raw strings; id is Int, unlike Long ids elsewhere.
 */
@Keep
data class SoonestDateDTO(
    @b_2("id") val id: Int,
    @b_2("start") val start: String,
    @b_2("end") val end: String,
    @b_2("no_of_participants") val noOfParticipants: Int,
)
