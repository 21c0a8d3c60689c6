/*
 * Turns an EventModel into the fields an event list item displays, using a secondary constructor
 * that fills each property from the event. EventMapper formats the address twice, once short and
 * once full, and the participant count falls back through FileProviderUtils.orZero. Companion
 * helpers work out participation, the organizer's formatted school class name and the organizer's
 * role.
 */
package app.event.model

import app.event.mapper.EventMapper
import app.logging.FileProviderUtils
import db.UserRole
import extensions.isTrue
import org.zenmetix.mobile.ui.utils.formatSchoolName
import org.zenmetix.mobile.ui.utils.isPastEpoch

data class EventTabItemModel(
    val id: Long,
    val meetingPointType: EventIconInfo?,
    val imageUrl: String?,
    val dateFrom: String,
    val dateTo: String?,
    val title: String,
    val description: String,
    val organizationName: EventKind?,
    val location: String?,
    val locationCalendar: String?,
    val isOnline: Boolean?,
    val peopleParticipating: Int?,
    val maxPeopleParticipating: Int?,
    val status: EventStatus?,
    val isParticipant: Boolean,
    val isEventStarted: Boolean,
    val schoolClassName: String,
    val organizerEventType: UserRole?,
    val linkEvent: String?,
    val organizerAvatar: String?,
    val organizerName: String?,
    val isPeriodicEvent: Boolean?,
    val dates: List<EventDateItem>,
    val soonestDate: EventSoonestDate?,
    val tier: Int?,
) {

    /**
     * isEventStarted is computed once, here, from the start time, so a kept item does not change
     * after that moment passes. A null address leaves both location and locationCalendar null.
     */
    constructor(event: EventModel) : this(
        id = event.id,
        meetingPointType = EventMapper.resolveStatusIcon(event),
        imageUrl = event.image,
        dateFrom = event.startDatetime,
        dateTo = event.endDatetime,
        title = event.title,
        description = event.description,
        organizationName = event.organizationName,
        location = event.address?.let { EventMapper.formatShortAddress(it) },
        locationCalendar = event.address?.let { EventMapper.formatFullAddress(it) },
        isOnline = event.isOnline,
        peopleParticipating = FileProviderUtils.orZero(event.noOfParticipants),
        maxPeopleParticipating = event.maxNoOfParticipants,
        status = event.status,
        isParticipant = isParticipantOnSoonestDate(event),
        isEventStarted = event.startDatetime.isPastEpoch(),
        schoolClassName = organizerSchoolName(event),
        organizerEventType = organizerRole(event),
        linkEvent = event.onlineUrl,
        organizerAvatar = event.organizer.avatar,
        organizerName = event.organizer.firstName,
        isPeriodicEvent = event.isPeriodic,
        dates = event.dates,
        soonestDate = event.soonestDate,
        tier = event.tier,
    )

    companion object {

        // Participation on the soonest date takes precedence over the event-wide flag.
        private fun isParticipantOnSoonestDate(event: EventModel): Boolean {
            // With no soonestDate this id is null, so only a date with a null id could match. When
            // no date matches, the event-wide isParticipant flag decides, reduced to a Boolean by
            // isTrue.
            val soonestDateId = event.soonestDate?.id
            val soonestDate = event.dates.firstOrNull { it.id == soonestDateId }
            return soonestDate?.amIParticipant ?: event.isParticipant.isTrue()
        }

        private fun organizerSchoolName(event: EventModel): String {
            val className = event.organizer.schoolClassName
            // A missing class name becomes an empty string rather than null, because
            // schoolClassName is non-nullable.
            return className?.formatSchoolName() ?: ""
        }

        private fun organizerRole(event: EventModel): UserRole? {
            // Only the first user type counts, and an organizer without one has no role. valueOf
            // needs an exact constant name and throws IllegalArgumentException otherwise.
            val role = event.organizer.userTypes?.firstOrNull()
            // An empty userTypes list also gives a null role.
            return role?.let { UserRole.valueOf(it) }
        }
    }
}
