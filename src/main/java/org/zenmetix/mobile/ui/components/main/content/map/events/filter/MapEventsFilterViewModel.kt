/*
 * Holds the editable state of the map events filter screen, seeded from the saved filter model in
 * the mapper, and exposes it read-only through filterState. Setters for the filter type and dates
 * update the state and then recompute whether the toolbar shows its back button; the two checkbox
 * toggles do not. Chosen tags live in the mapper's attendees list, and only their joined names are
 * copied into the state. The mapper's event changes only in saveFilterAndUpdateList, which then
 * sends the active field count to the toolbar icon.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.EventUiMapper
import app.map.model.MapEventsFilterModel
import java.time.ZonedDateTime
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
    /**
     * Kept private so only this class's methods change the state; screens collect filterState.
     */
    private val uiState = MutableStateFlow(MapEventsUiFilterState())
    val filterState: StateFlow<MapEventsUiFilterState> = uiState.asStateFlow()

    init {
        // Copies the saved tags into the working list, or an empty list when no filter was saved
        // yet.
        mapEventsFilterDataSource.attendees =
            mapEventsFilterDataSource.event?.selectedTagsEvent.orEmpty()

        // With no saved event, the type falls back to ALL, both checkboxes to false and both dates
        // to null.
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

        showClearButton()
    }

    fun showClearButton() {
        // The categories screen may have changed the chosen categories.
        uiState.update { it.copy(tagsEventString = mapEventsFilterDataSource.attendees.joinToString { tag -> tag.name }) }
        viewModelScope.launch(Dispatchers.IO) {
            with(filterState.value) {
                // The checkbox flags are not part of this test; for example, type ALL, no dates
                // and an empty tag string emit false.
                toolbarDataSource.showBackButton.emit(startDateEvent != null || endDateEvent != null || eventFilterType != EventFilterType.ALL || !tagsEventString.isNullOrEmpty())
            }
        }
    }

    fun setFilterCountInToolbarIcon() {
        viewModelScope.launch {
            toolbarDataSource.toolbarIcon.emit(mapEventsFilterDataSource.countActiveFields())
        }
    }

    fun setEventFilterTypeValue(eventFilterType: EventFilterType) {
        uiState.update { it.copy(eventFilterType = eventFilterType) }
        showClearButton()
    }

    fun setStartDateEvent(startDateEvent: ZonedDateTime?) {
        uiState.update { it.copy(startDateEvent = startDateEvent) }
        showClearButton()
    }

    fun setEndDateEvent(endDateEvent: ZonedDateTime?) {
        uiState.update { it.copy(endDateEvent = endDateEvent) }
        showClearButton()
    }

    fun setCheckedMeetingCenter() {
        // Only flips the flag; no toolbar update follows.
        uiState.update { it.copy(isCheckedMeetingCenter = !it.isCheckedMeetingCenter) }
    }

    fun setCheckedRoboticsCenter() {
        uiState.update { it.copy(isCheckedRoboticsCenter = !it.isCheckedRoboticsCenter) }
    }

    /** Back to no filter on the screen; nothing is saved until the filter is applied. */
    fun clearFilter() {
        mapEventsFilterDataSource.attendees = emptyList()
        // Builds a fresh state instead of copying, so the type, dates and both checkboxes return
        // to their defaults as well.
        uiState.update { MapEventsUiFilterState(tagsEventString = "") }
        showClearButton()
    }

    /** Saves the screen's choice as the map's events filter; the map and its list load with it when they come back. */
    fun saveFilterAndUpdateList() {
        val state = filterState.value
        mapEventsFilterDataSource.event = MapEventsFilterModel(
            state.eventFilterType,
            state.isCheckedMeetingCenter,
            state.isCheckedRoboticsCenter,
            mapEventsFilterDataSource.attendees,
            state.startDateEvent,
            state.endDateEvent,
        )
        // Runs after the new model is assigned, so countActiveFields counts the choice just saved.
        setFilterCountInToolbarIcon()
    }
}
