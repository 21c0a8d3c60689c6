package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.EventUiMapper
import eventfilter.EventFilterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.state.MapEventsUiFilterState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

class MapEventsFilterViewModel(
    val mapEventsFilterDataSource: EventUiMapper,
    val toolbarDataSource: ToolbarDataSource
) : ViewModel() {
    private val uiState = MutableStateFlow(MapEventsUiFilterState())
    val filterState: StateFlow<MapEventsUiFilterState> = uiState.asStateFlow()

    init {
        // With no saved event the tags become empty, so tagsEventString below is "".
        mapEventsFilterDataSource.attendees =
            mapEventsFilterDataSource.event?.selectedTagsEvent.orEmpty()

        // A missing event falls back to ALL, both checkboxes false and no dates.
        uiState.update {
            it.copy(
                eventFilterType = mapEventsFilterDataSource.event?.selectedEventFilterType
                    ?: EventFilterType.ALL,
                isCheckedMeetingCenter = mapEventsFilterDataSource.event?.isCheckedMeetingCenter == true,
                isCheckedRoboticsCenter = mapEventsFilterDataSource.event?.isCheckedRoboticsCenter == true,
                startDateEvent = mapEventsFilterDataSource.event?.startDateEvent,
                endDateEvent = mapEventsFilterDataSource.event?.endDateEvent,
                tagsEventString = mapEventsFilterDataSource.attendees.joinToString { tag -> tag.name }
            )
        }

        // Called after the update so it sees the restored values.
        showClearButton()
    }

    fun showClearButton() {
        // filterState is read when the coroutine runs, not when this is called.
        viewModelScope.launch(Dispatchers.IO) {
            with(filterState.value) {
                // Checkboxes do not count; for example, ALL, no dates, no tags and both boxes
                // checked emits false.
                toolbarDataSource.showBackButton.emit(startDateEvent != null || endDateEvent != null || eventFilterType != EventFilterType.ALL || !tagsEventString.isNullOrEmpty())
            }
        }
    }

    fun setFilterCountInToolbarIcon() {
        viewModelScope.launch {
            // The count comes from the mapper, not from uiState.
            toolbarDataSource.toolbarIcon.emit(mapEventsFilterDataSource.countActiveFields())
        }
    }
}
