package org.zenmetix.mobile.ui.components.main.content.events.filter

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

/**
 * Holds the editable events filter, seeded from the filter saved in FilterCounter and reporting to
 * the toolbar.
 */
class EventsFilterViewModel(
    private val eventsFilterDataSource: FilterCounter,
    private val toolbarDataSource: ToolbarDataSource,
) : ViewModel() {

    private val mutableFilterState = MutableStateFlow(EventsUiFilterState())
    val filterState: StateFlow<EventsUiFilterState> = mutableFilterState.asStateFlow()

    init {
        // Copy the saved selections first, because tagsEventString below is joined from
        // selectedItems. With no saved filter the selection starts empty.
        eventsFilterDataSource.selectedItems = eventsFilterDataSource.filter?.selectedItems.orEmpty()
        // Without a saved filter, type and location fall back to ALL, toggles to false, range to
        // 5, dates to null. The range option is offered only when the user location has an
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
                canShowRangeOfStationaryEvents = Analytics.userLocation?.address != null,
                startDateEvent = eventsFilterDataSource.filter?.startDateEvent,
                endDateEvent = eventsFilterDataSource.filter?.endDateEvent,
                tagsEventString = eventsFilterDataSource.selectedItems.joinToString { it.name }
            )
        }
        // Runs after seeding so the toolbar matches the restored filter when the screen opens.
        showClearButton()
    }

    // The clear button is shown as soon as any filter differs from its default.
    fun showClearButton() {
        // True only when every checked field is at its default (range exactly 5). The three
        // isChecked flags are not compared. The toolbar receives the negation.
        val isShowBackButton = filterState.value.let {
            it.startDateEvent == null && it.endDateEvent == null && it.eventFilterType == EventFilterType.ALL && it.eventFilterLocation == EventFilterLocation.ALL &&
                    !it.isShowDisplayRangeOfStationaryEvents && it.rangeOfStationaryEvents == 5f && it.tagsEventString.orEmpty()
                .isEmpty()
        }
        // Emitted on IO inside viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            toolbarDataSource.showBackButton.emit(!isShowBackButton)
        }
    }

    fun setFilterCountInToolbarIcon() {
        // Uses viewModelScope's default main dispatcher. The count itself comes from
        // FilterCounter.
        viewModelScope.launch {
            toolbarDataSource.toolbarIcon.emit(eventsFilterDataSource.countActiveFilters())
        }
    }
}
