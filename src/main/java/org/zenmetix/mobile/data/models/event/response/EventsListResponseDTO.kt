/*
 * Holds one page of events as Gson reads it: the total count, the nullable next and previous
 * values, and that page's results.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class EventsListResponseDTO(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<EventResponseDTO>
)
