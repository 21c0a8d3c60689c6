package org.zenmetix.mobile.ui.components.main.content.events.list.factory

import analytics.Analytics
import app.event.model.EventsTab
import app.eventfilter.FilterCounter
import app.preferences.SessionRepository as DataSource
import app.usecase.EventsListParams
import eventfilter.EventFilterLocation
import eventfilter.EventFilterType
import java.time.OffsetDateTime

/**
 * dataSource (the signed-in session, for the user's id) may be null, but a filter counter must
 * always be supplied.
 */
class GetEventsListParamsFactory(
    val dataSource: DataSource?,
    val eventsFilterDataSource: FilterCounter
) {
    companion object

    /**
     * The query for one page of [tab]'s list (every tab but FOR_YOU): whose events the tab holds,
     * narrowed by the saved filter. "Will participate" holds the events the user joined, "mine" the
     * ones the user organises, "my children" the children's; "all" holds the published, not
     * cancelled, not yet ended events of other organisers.
     */
    fun create(tab: EventsTab, page: Int?): EventsListParams {
        val userId = dataSource?.userId()
        val filter = eventsFilterDataSource.filter
        val isAll = tab == EventsTab.ALL_EVENTS
        // The server's event types: the school's own events are the moderators', the others the
        // community's. The centres narrow the school's events by subtype.
        val type = when (filter?.eventFilterType) {
            EventFilterType.SCHOOL_IN_CLOUD -> "MODERATOR"
            EventFilterType.SOCIAL -> "COMMUNITY"
            else -> null
        }
        val subtypes = if (filter?.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD) {
            listOfNotNull(
                "MEETING_CENTER".takeIf { filter.isCheckedMeetingCenter },
                "ROBOTICS_CENTER".takeIf { filter.isCheckedRoboticsCenter },
                "INSPIRATORIUM".takeIf { filter.isCheckedInspiratorium },
            )
        } else {
            emptyList()
        }
        // The range applies to events on site; from 201 km on it means no limit.
        val range = filter?.rangeOfStationaryEvents
        val distance = if (filter != null && filter.isShowDisplayRangeOfStationaryEvents && filter.eventFilterLocation != EventFilterLocation.ONLINE && range != null && range < 201F) {
            range.toInt().toString()
        } else {
            null
        }
        return EventsListParams(
            participantUserId = if (tab == EventsTab.PARTICIPATE_EVENTS) userId else null,
            organizerUserId = when (tab) {
                EventsTab.MY_EVENTS -> listOfNotNull(userId)
                EventsTab.MY_CHILD_EVENTS -> Analytics.userProfile?.childIdList.orEmpty()
                else -> null
            },
            organizerNotUserId = if (isAll) userId else null,
            distance = distance,
            type = type,
            tags = filter?.selectedItems?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.id.toString() },
            isOnline = when (filter?.eventFilterLocation) {
                EventFilterLocation.ONLINE -> "true"
                EventFilterLocation.STATIONARY -> "false"
                else -> null
            },
            status = if (isAll) "PUBLISHED" else null,
            pageNumber = page,
            startDateTimeNow = filter?.startDateEvent?.toOffsetDateTime()?.toString(),
            // The end date is a day; the events ending by its last minute count.
            endDateTimeNow = filter?.endDateEvent?.plusHours(23)?.plusMinutes(59)?.toOffsetDateTime()?.toString(),
            blockOldEvent = if (isAll) OffsetDateTime.now().toString() else null,
            isCanceled = if (isAll) false else null,
            eventFilterSubtype = subtypes.takeIf { it.isNotEmpty() }?.joinToString(","),
        )
    }
}
