/*
 * Holds the map event filter choices as one value: a filter type, two center checkboxes, an
 * optional date range and tag string, and whether the clear button shows.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter.state

import eventfilter.EventFilterType
import java.time.ZonedDateTime

/**
 * The defaults describe no filtering: type ALL, nothing checked, no dates or tags, and the clear
 * button hidden.
 */
data class MapEventsUiFilterState(
    val eventFilterType: EventFilterType = EventFilterType.ALL,
    val isCheckedMeetingCenter: Boolean = false,
    val isCheckedRoboticsCenter: Boolean = false,
    val startDateEvent: ZonedDateTime? = null,
    val endDateEvent: ZonedDateTime? = null,
    val tagsEventString: String? = null,
    val showClearButton: Boolean = false
)
