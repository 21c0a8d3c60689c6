package app.filter

import app.event.model.EventCategoriesItemModel
import eventfilter.EventFilterLocation
import eventfilter.EventFilterType
import java.time.ZonedDateTime

/**
 * The filter the events filter screen saves for the events list: organiser type (with the
 * school's centres when SCHOOL_IN_CLOUD), place, distance for stationary events, date range and
 * categories.
 */
data class EventFilter(
    @JvmField val eventFilterType: EventFilterType = EventFilterType.ALL,
    @JvmField val eventFilterLocation: EventFilterLocation = EventFilterLocation.ALL,
    @JvmField val isCheckedMeetingCenter: Boolean = false,
    @JvmField val isCheckedRoboticsCenter: Boolean = false,
    @JvmField val isCheckedInspiratorium: Boolean = false,
    @JvmField val isShowDisplayRangeOfStationaryEvents: Boolean = false,
    @JvmField val rangeOfStationaryEvents: Float? = null,
    @JvmField val startDateEvent: ZonedDateTime? = null,
    @JvmField val endDateEvent: ZonedDateTime? = null,
    @JvmField val selectedItems: List<EventCategoriesItemModel> = emptyList(),
)
