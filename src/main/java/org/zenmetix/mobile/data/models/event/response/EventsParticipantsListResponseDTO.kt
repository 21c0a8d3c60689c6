/*
 * Holds one page of event participants in the same count, next, previous and results shape as the
 * event page.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class EventsParticipantsListResponseDTO(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<ResultEventsParticipantsListResponseDTO>
)
