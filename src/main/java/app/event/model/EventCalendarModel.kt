/*
 * Holds what is needed to show an event as a calendar entry: id, start and end as strings, title,
 * description, location, an online flag and a link. It can be built directly or copied from an
 * EventDetailsItemModel, and it is compared, hashed and printed by value over all eight fields.
 */
package app.event.model

class EventCalendarModel(val id: Long, val dateFrom: String?, val dateTo: String?, val title: String?, val description: String?, val locationCalendar: String?, val isOnline: Boolean?, val linkEvent: String?) {
    /**
     * Copies an event's details one to one. calendarLocation, the full address, goes into locationCalendar.
     */
    constructor(event: EventDetailsItemModel) : this(
            event.eventId, event.dateTimeStart, event.dateTimeEnd, event.titleEvent,
            event.descriptionEvent, event.calendarLocation, event.isOnline, event.linkEvent
    )

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (dateFrom?.hashCode() ?: 0)
        result = 31 * result + (dateTo?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (locationCalendar?.hashCode() ?: 0)
        // isOnline is a nullable Boolean, so null, true and false hash to 0, 1231 and 1237 on the
        // JVM, and equals likewise treats null as unlike false.
        result = 31 * result + (isOnline?.hashCode() ?: 0)
        result = 31 * result + (linkEvent?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventCalendarModel) return false

        // id is a primitive Long, so it is compared by value with no null case.
        if (id != other.id) return false
        if (dateFrom != other.dateFrom) return false

        if (dateTo != other.dateTo) return false
        if (title != other.title) return false

        if (description != other.description) return false
        if (locationCalendar != other.locationCalendar) return false

        if (isOnline != other.isOnline) return false
        if (linkEvent != other.linkEvent) return false

        return true
    }

    override fun toString(): String {
        return "EventCalendarModel(id=$id, dateFrom=$dateFrom, dateTo=$dateTo, title=$title, description=$description, locationCalendar=$locationCalendar, isOnline=$isOnline, linkEvent=$linkEvent)"
    }
}
