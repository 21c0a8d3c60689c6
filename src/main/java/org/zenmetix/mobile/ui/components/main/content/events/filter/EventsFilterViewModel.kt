/*
 * Holds the editable state of the events filter screen. It is seeded from the filter already saved
 * in FilterCounter and written back to it only on save. Each setter replaces the state in the
 * private MutableStateFlow, which the screen observes through filterState, and most setters then
 * call showClearButton so the toolbar knows whether anything differs from the defaults. Chosen
 * categories live in FilterCounter.selectedItems, which the categories screen also writes, and are
 * shown as a comma-separated string of names. Saving builds an EventFilter, raises the list
 * refresh flag and sends the active filter count to the toolbar icon.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.AnalyticsFlags
import app.filter.EventFilter
import eventfilter.EventFilterLocation
import eventfilter.EventFilterType
import extensions.orFalse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.eventfilter.FilterCounter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.events.filter.state.EventsUiFilterState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import analytics.Analytics
import java.time.ZonedDateTime

class EventsFilterViewModel(
    private val eventsFilterDataSource: FilterCounter,
    private val toolbarDataSource: ToolbarDataSource,
) : ViewModel() {

    /**
     * All changes go through update, so each one is a copy of the previous state rather than an
     * in-place edit.
     */
    private val mutableFilterState = MutableStateFlow(EventsUiFilterState())
    val filterState: StateFlow<EventsUiFilterState> = mutableFilterState.asStateFlow()

    init {
        // The working selection starts from the saved filter's categories, or is empty when no
        // filter is saved, so tagsEventString and the categories screen begin from the same list.
        eventsFilterDataSource.selectedItems = eventsFilterDataSource.filter?.selectedItems.orEmpty()
        // With no saved filter, every field that showClearButton checks falls back to its unset
        // value (ALL, ALL, false, 5f, null dates, empty tags), so the clear button starts hidden.
        // canShowRangeOfStationaryEvents is true only when the user profile has a non-null
        // address.
        mutableFilterState.update { currentState ->
            currentState.copy(
                eventFilterType = eventsFilterDataSource.filter?.eventFilterType
                    ?: EventFilterType.ALL,
                eventFilterLocation = eventsFilterDataSource.filter?.eventFilterLocation
                    ?: EventFilterLocation.ALL,
                isCheckedMeetingCenter = eventsFilterDataSource.filter?.isCheckedMeetingCenter.orFalse(),
                isCheckedRoboticsCenter = eventsFilterDataSource.filter?.isCheckedRoboticsCenter.orFalse(),
                isCheckedInspiratorium = eventsFilterDataSource.filter?.isCheckedInspiratorium.orFalse(),
                isShowDisplayRangeOfStationaryEvents = eventsFilterDataSource.filter?.isShowDisplayRangeOfStationaryEvents
                    ?: false,
                rangeOfStationaryEvents = eventsFilterDataSource.filter?.rangeOfStationaryEvents
                    ?: 5f,
                canShowRangeOfStationaryEvents = Analytics.userProfile?.address != null,
                startDateEvent = eventsFilterDataSource.filter?.startDateEvent,
                endDateEvent = eventsFilterDataSource.filter?.endDateEvent,
                tagsEventString = eventsFilterDataSource.selectedItems.joinToString { it.name }
            )
        }
        // Runs after the update, so it reads the seeded values rather than the empty initial
        // state.
        showClearButton()
    }

    // The clear button is shown as soon as any filter differs from its default.
    fun showClearButton() {
        // This is true only when every checked field holds its default. For example, a range of
        // 10f or a start date alone makes it false, and true is then emitted.
        val isShowBackButton = filterState.value.let {
            it.startDateEvent == null && it.endDateEvent == null && it.eventFilterType == EventFilterType.ALL && it.eventFilterLocation == EventFilterLocation.ALL &&
                    !it.isShowDisplayRangeOfStationaryEvents && it.rangeOfStationaryEvents == 5f && it.tagsEventString.orEmpty()
                .isEmpty()
        }
        // The flag is computed before launching, so the emitted value matches the state at call
        // time even if another setter runs before the coroutine does.
        viewModelScope.launch(Dispatchers.IO) {
            toolbarDataSource.showBackButton.emit(!isShowBackButton)
        }
    }

    fun setFilterCountInToolbarIcon() {
        viewModelScope.launch {
            // The count comes from FilterCounter, not from the screen state, so it reflects the
            // saved filter and not unsaved edits.
            toolbarDataSource.toolbarIcon.emit(eventsFilterDataSource.countActiveFilters())
        }
    }

    fun setEventFilterTypeValue(eventFilterType: EventFilterType) {
        mutableFilterState.update { it.copy(eventFilterType = eventFilterType) }
        showClearButton()
    }

    fun setEventFilterLocation(eventFilterLocation: EventFilterLocation) {
        mutableFilterState.update { it.copy(eventFilterLocation = eventFilterLocation) }
        showClearButton()
    }

    fun setStartDateEvent(startDateEvent: ZonedDateTime?) {
        mutableFilterState.update { it.copy(startDateEvent = startDateEvent) }
        showClearButton()
    }

    fun setEndDateEvent(endDateEvent: ZonedDateTime?) {
        mutableFilterState.update { it.copy(endDateEvent = endDateEvent) }
        showClearButton()
    }

    fun setDisplayRangeOfStationaryEvents(isShow: Boolean) {
        mutableFilterState.update { it.copy(isShowDisplayRangeOfStationaryEvents = isShow) }
        showClearButton()
    }

    fun setRangeOfStationaryEvents(range: Float) {
        mutableFilterState.update { it.copy(rangeOfStationaryEvents = range) }
        showClearButton()
    }

    // The three centre checkboxes toggle on each tap.
    fun setCheckedMeetingCenter() {
        mutableFilterState.update { it.copy(isCheckedMeetingCenter = !it.isCheckedMeetingCenter) }
    }

    fun setCheckedRoboticsCenter() {
        mutableFilterState.update { it.copy(isCheckedRoboticsCenter = !it.isCheckedRoboticsCenter) }
    }

    fun setCheckedInspiratorium() {
        mutableFilterState.update { it.copy(isCheckedInspiratorium = !it.isCheckedInspiratorium) }
    }

    // The categories screen writes its choice to FilterCounter.selectedItems; their names are shown
    // when this screen comes back.
    fun updateViewAfterResume() {
        mutableFilterState.update { currentState ->
            currentState.copy(
                tagsEventString = eventsFilterDataSource.selectedItems.joinToString(transform = EventsFilterViewModelUpdateViewAfterResume)
            )
        }
        showClearButton()
    }

    // Puts every option back to its default; the saved filter changes only on save.
    fun clearFilter() {
        // The shared selection is cleared too, so a later updateViewAfterResume or save does not
        // bring the old categories back.
        eventsFilterDataSource.selectedItems = emptyList()
        mutableFilterState.update { currentState ->
            EventsUiFilterState(
                rangeOfStationaryEvents = 5f,
                canShowRangeOfStationaryEvents = currentState.canShowRangeOfStationaryEvents,
                tagsEventString = ""
            )
        }
        showClearButton()
    }

    // Saves the options as the list's filter; the list reloads with it when it resumes.
    fun saveFilterAndUpdateList() {
        val state = filterState.value
        // toList gives the saved filter its own list, separate from the working selection that the
        // categories screen may reassign later.
        eventsFilterDataSource.filter = EventFilter(
            eventFilterType = state.eventFilterType,
            eventFilterLocation = state.eventFilterLocation,
            isCheckedMeetingCenter = state.isCheckedMeetingCenter,
            isCheckedRoboticsCenter = state.isCheckedRoboticsCenter,
            isCheckedInspiratorium = state.isCheckedInspiratorium,
            isShowDisplayRangeOfStationaryEvents = state.isShowDisplayRangeOfStationaryEvents,
            rangeOfStationaryEvents = state.rangeOfStationaryEvents,
            startDateEvent = state.startDateEvent,
            endDateEvent = state.endDateEvent,
            selectedItems = eventsFilterDataSource.selectedItems.toList()
        )
        AnalyticsFlags.shouldRefreshList = true
        // Called after filter is assigned, so countActiveFilters counts the filter just saved.
        setFilterCountInToolbarIcon()
    }
}
