/*
 * Holds the event list filter settings as one immutable value whose defaults mean no filtering:
 * all types and locations, no centres ticked, and no dates, range or tags. The accessors in the
 * body read the matching constructor fields directly, so a copy with new field values changes what
 * they return.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter.state

import eventfilter.EventFilterLocation
import eventfilter.EventFilterType
import java.time.ZonedDateTime

data class EventsUiFilterState(
    val eventFilterType: EventFilterType = EventFilterType.ALL,
    val eventFilterLocation: EventFilterLocation = EventFilterLocation.ALL,
    val isCheckedMeetingCenter: Boolean = false,
    val isCheckedRoboticsCenter: Boolean = false,
    val isCheckedInspiratorium: Boolean = false,
    val isShowDisplayRangeOfStationaryEvents: Boolean = false,
    val rangeOfStationaryEvents: Float? = null,
    val canShowRangeOfStationaryEvents: Boolean = false,
    val startDateEvent: ZonedDateTime? = null,
    val endDateEvent: ZonedDateTime? = null,
    val showClearButton: Boolean = false,
    val tagsEventString: String? = null

) {
    // The names the filter screen reads these fields by.
    fun isMeetingCenterChecked() = isCheckedMeetingCenter
    fun isRoboticsCenterChecked() = isCheckedRoboticsCenter
    fun isInspiratoriumChecked() = isCheckedInspiratorium
    fun isLocationEnabled() = canShowRangeOfStationaryEvents
    val displayRangeOfStationaryEvents: Boolean get() = isShowDisplayRangeOfStationaryEvents
    /**
     * Null when no tags were set, so callers must handle the absent case.
     */
    val categoriesText: String? get() = tagsEventString
}
