/*
 * Builds an event search from saved navigation arguments and the selected map events filter, asks
 * the use case for a paged event flow, and publishes it through a read-only StateFlow of
 * MapListEventUiState. loadEvents picks one of two paths: a non-empty geometryLastSearch starts a
 * filtered search, and otherwise the search uses eventsId alone. On the filtered path, a
 * background coroutine also counts the active filter fields, sets isFilterActive and pushes that
 * count to the toolbar icon. resetFilter clears filter fields on the shared mapper and then reruns
 * loadEvents.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.list

import app.eventfilter.EventUiMapper
import eventflow.toEventFlow
import eventfilter.EventFilterType
import app.usecase.EventSearchParams2
import app.usecase.MapUseCase2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.zenmetix.mobile.ui.components.main.content.map.events.list.state.MapListEventUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import org.zenmetix.mobile.ui.utils.toOffsetDateTimeString

class MapListEventViewModel(
    savedStateHandle: SavedStateHandle,
    val mapEventsFilterDataSource: EventUiMapper,
    val eventsRepository: MapUseCase2,
    val toolbarDataSource: ToolbarDataSource
): ViewModel() {

    /**
     * Every change goes through update with copy, so fields that a call does not name keep their
     * values.
     */
    private val mutableUiState = MutableStateFlow(MapListEventUiState())

    val uiState: StateFlow<MapListEventUiState> = mutableUiState.asStateFlow()

    /**
     * checkNotNull makes construction fail if either key is absent, but an empty geometry string
     * is accepted and selects the eventsId path in loadEvents.
     */
    val geometryLastSearch = checkNotNull(savedStateHandle.get<String>("geometryLastSearch"))
    val eventsId = checkNotNull(savedStateHandle.get<String>("eventsId"))

    fun setRefreshView(fromRefreshView: Boolean) {
        mutableUiState.update {
            it.copy(refreshView = fromRefreshView)
        }
    }

    fun loadEvents() {
        if (geometryLastSearch.isNotEmpty()) {
            val tagListEvent = mutableListOf<String>()
            val eventFilter = mapEventsFilterDataSource.selectedEventFilter

            // The first two filter types are sent to the API as the event organizer type
            val typePrivateRequest = when (eventFilter?.selectedEventFilterType?.ordinal) {
                // These branches depend on enum declaration order, so reordering EventFilterType
                // changes which organizer type is requested.
                0 -> "MODERATOR"
                1 -> "COMMUNITY"
                else -> null
            }
            // This is null when no filter is selected, and it is passed on as null rather than as
            // an empty list.
            val tagIdList = eventFilter?.selectedTagsEvent?.map { tagEvent -> tagEvent.id }
            val dateTimeString = ""
            // Both dates use the same pattern as currentDate, so toOffsetDateTimeString always
            // receives one format.
            val dateEventStart = (eventFilter?.startDateEvent?.toLocalDateTime()?.format(DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")) ?: dateTimeString).toOffsetDateTimeString()
            // Moves the end to the last minute of its day, e.g. 10 March 00:00 becomes 10 March
            // 23:59.
            val dateEventEnd = (eventFilter?.endDateEvent?.toLocalDateTime()?.plusHours(23)?.plusMinutes(59)?.format(DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")) ?: dateTimeString).toOffsetDateTimeString()

            // Subtypes count only for SCHOOL_IN_CLOUD, and when both boxes are checked both tags
            // are added.
            if ((eventFilter?.selectedEventFilterType == EventFilterType.SCHOOL_IN_CLOUD) && (eventFilter?.isCheckedMeetingCenter == true)) {
                tagListEvent.add("MEETING_CENTER")
            }
            if ((eventFilter?.selectedEventFilterType == EventFilterType.SCHOOL_IN_CLOUD) && (eventFilter?.isCheckedRoboticsCenter == true)) {
                tagListEvent.add("ROBOTICS_CENTER")
            }
            // An empty subtype list is sent as null.
            val typePublic = if (tagListEvent.isNotEmpty()) {
                tagListEvent
            } else {
                null
            }
            val status = "PUBLISHED"
            val currentDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")).toOffsetDateTimeString()
            val isOnline = false

            val filterParams = EventSearchParams2(
                geometryLastSearch = geometryLastSearch,
                type = typePrivateRequest,
                tags = tagIdList,
                startDateEvent =  dateEventStart,
                endDateEvent =  dateEventEnd,
                eventFilterSubtype = typePublic,
                blockOldEvent = currentDate,
                isOnline = isOnline,
                status = status
            )

            // isLoading is cleared right away because loadEvents hands back a flow, and
            // toEventFlow ties that flow to viewModelScope.
            mutableUiState.update {
                it.copy(
                    isLoading = false ,
                    mapsListEvent = eventsRepository.loadEvents(filterParams).toEventFlow(viewModelScope),
                )
            }

            // countActiveFields runs on the IO dispatcher, and the same count drives both the
            // filter flag and the toolbar badge.
            viewModelScope.launch(Dispatchers.IO) {
                val activeFieldsCount = mapEventsFilterDataSource.countActiveFields()
                mutableUiState.update {
                    it.copy(isFilterActive = activeFieldsCount > 0)
                }
                toolbarDataSource.toolbarIcon.emit(activeFieldsCount)
            }

        } else {
            // Only eventsId is set here, so no date, tag or status limits are passed.
            val mapsListWithSearch = EventSearchParams2(
                eventsId = eventsId,
            )
            mutableUiState.update {
                it.copy( isLoading = false, mapsListEvent = eventsRepository.loadEvents(mapsListWithSearch).toEventFlow(viewModelScope) )
            }
        }
    }

    fun clearGeneralError() {
        mutableUiState.update {
            it.copy(isGeneralError = false)
        }
    }

    /** Drops every map events filter and loads the list again. */
    fun resetFilter() {
        // These fields are cleared first so that loadEvents reads the reset filter state when it
        // rebuilds the request.
        mapEventsFilterDataSource.event = null
        mapEventsFilterDataSource.attendees = emptyList()
        loadEvents()
    }
}
