/*
 * Holds the date screen's state: a loading flag, the earliest creatable instant in millis, and the
 * chosen date-time.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.state

import java.time.ZonedDateTime

data class EventDateUiState(
    val isLoading: Boolean = false,
    val blockStartDayCreateEvent: Long = 1000 * 60 * 60 * 24 * 5,
    val date: ZonedDateTime = ZonedDateTime.now(),
)
