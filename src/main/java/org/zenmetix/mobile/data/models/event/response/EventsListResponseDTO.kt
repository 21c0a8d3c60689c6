package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * next and previous are nullable, and results is non-null but may be empty.
 */
@Keep
data class EventsListResponseDTO(
    @b_2("count")
    val count: Int,
    @b_2("next")
    val next: String?,
    @b_2("previous")
    val previous: String?,
    @b_2("results")
    val results: List<EventResponseDTO>
)
