package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Has the same paging shape as EventsListResponseDTO, but results hold participant entries.
 */
@Keep
data class EventsParticipantsListResponseDTO(
    @b_2("count")
    val count: Int,
    @b_2("next")
    val next: String?,
    @b_2("previous")
    val previous: String?,
    @b_2("results")
    val results: List<ResultEventsParticipantsListResponseDTO>
)
