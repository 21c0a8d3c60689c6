package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

import app.event.model.EventCalendarModel
import app.event.model.EventDetailsItemModel

/**
 * The calendar entries for the chosen dates of [event]: one entry per date id found among the
 * event's dates (its own start and end, the event's title, description, full address and link). An event
 * without dates (a one-off event) gives one entry with its own start and end.
 */
fun createCalendarEvents(event: EventDetailsItemModel, dateIds: List<Long>): List<EventCalendarModel> {
    val dates = event.dates.orEmpty().filter { date -> dateIds.any { it == date.id.toLong() } }
    if (dates.isEmpty()) return listOf(EventCalendarModel(event))
    return dates.map { date ->
        EventCalendarModel(
            date.id.toLong(), date.start, date.end, event.titleEvent, event.descriptionEvent,
            event.calendarLocation, event.isOnline, event.linkEvent
        )
    }
}
