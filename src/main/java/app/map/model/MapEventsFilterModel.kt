package app.map.model

import eventfilter.EventFilterType
import app.event.model.EventCategoriesItemModel
import java.time.ZonedDateTime

/**
 * Either end of the date range may be null on its own; nothing here checks that startDateEvent
 * comes before endDateEvent.
 */
data class MapEventsFilterModel(
    // The currently selected event filter type.
    @JvmField val selectedEventFilterType: EventFilterType,
    // Boolean flag to check if the "Meeting Center" category is selected for filtering.
    @JvmField val isCheckedMeetingCenter: Boolean,
    // Boolean flag to check if the "Robotics Center" category is selected for filtering.
    @JvmField val isCheckedRoboticsCenter: Boolean,
    // The list of tags selected to filter the events.
    @JvmField val selectedTagsEvent: List<EventCategoriesItemModel>,
    // The start date of the filter range. Nullable if not set.
    @JvmField val startDateEvent: ZonedDateTime?,
    // The end date of the filter range. Nullable if not set.
    @JvmField val endDateEvent: ZonedDateTime?
)
