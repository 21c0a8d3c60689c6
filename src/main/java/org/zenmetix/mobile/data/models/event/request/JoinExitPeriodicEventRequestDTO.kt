/*
 * Sends a list of integer event dates under the key "event_dates", and the list itself must not be
 * null.
 */
package org.zenmetix.mobile.data.models.event.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JoinExitPeriodicEventRequestDTO(
    @SerializedName("event_dates")
    val eventDates: List<Int>
)
