package app.map.model

import app.event.model.EventDateItem
import app.event.model.EventKind
import app.event.model.EventSoonestDate

/**
 * Start and end dates stay as strings that nothing here parses. As a data class, equality covers
 * every field, including the dates list.
 */
data class MapEventItemModel(
    // The identifier of the event.
    val eventId: Long,

    // The start date of the event.
    val dateStartEvent: String,

    // The end date of the event.
    val dateEndEvent: String,

    // The title of the event.
    val titleEvent: String,

    // The URL of the event.
    val urlEvent: String,

    // The address of the event.
    val addressEvent: String,

    // The organization of the event, if any.
    val organizationName: EventKind?,

    // Whether this event belongs to the user.
    val isUserEvent: Boolean,

    // Whether the event is periodic; null when unknown.
    val isPeriodicEvent: Boolean?,

    // The dates of the event.
    val dates: List<EventDateItem>,

    // The soonest date of the event, if any.
    val soonestDate: EventSoonestDate?
)
