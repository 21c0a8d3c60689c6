/*
 * One event date's id, start, end and participant count; getPrimaryDateId returns its id first.
 */
package app.event.model

data class EventSoonestDate(
    val id: Int,
    val start: String,
    val end: String,
    val participantsNumber: Int,
)
