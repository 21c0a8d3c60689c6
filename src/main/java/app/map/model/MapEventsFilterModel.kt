package app.map.model

import app.event.filter.EventFilterType
import java.time.ZonedDateTime

/**
 * Either end of the date range may be null on its own; nothing here checks that startDateEvent
 * comes before endDateEvent.
 */
data class MapEventsFilterModel(
    // The currently selected event filter type.
    val selectedEventFilterType: EventFilterType,
    // Boolean flag to check if the "Meeting Center" category is selected for filtering.
    val isCheckedMeetingCenter: Boolean,
    // Boolean flag to check if the "Robotics Center" category is selected for filtering.
    val isCheckedRoboticsCenter: Boolean,
    // The list of tags selected to filter the events.
    val selectedTagsEvent: List<Any>,
    // The start date of the filter range. Nullable if not set.
    val startDateEvent: ZonedDateTime?,
    // The end date of the filter range. Nullable if not set.
    val endDateEvent: ZonedDateTime?
)
