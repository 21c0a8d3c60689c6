/*
 * Reacts to each Resource emitted while an event is reloaded for the details screen, and drives
 * the state of EventDetailsViewModel from it. An error shows a not-found message for code 404 and
 * otherwise offers a retry dialog, while Loading raises the loading flag. A loaded event first
 * sets analytics flags, then waits for loadTagsCategory to deliver its dates. Only then does it
 * build the detail model and date items, update uiState and the toolbar menu, and call onComplete.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import analytics.AnalyticsFlags
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.event.model.EventDetailsItemModel
import app.event.model.EventModel
import app.event.model.EventStatus
import app.event.model.EventTabItemModel
import app.event.model.EventsTab
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource
import extensions.orZero

/**
 * onComplete runs only on the success path, after the tags callback has written the new state, so
 * an error or loading emission never triggers it.
 */
class ActualizationEventHandler(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val onComplete: () -> Unit,
) {
    /**
     * Handles each [Resource] emitted while the event is actualized.
     * It updates the loading state, reports errors and processes the loaded event data.
     *
     * @param value The [Resource] emitted by the event actualization.
     */
    suspend operator fun invoke(value: Resource<EventModel>) {
        when (value) {
            // Handle error cases, based on error code.
            is ErrorResource -> {
                // Only code 404 is treated as final; every other code, including a missing one,
                // gets a retry action that reruns the actualization for the same eventId.
                when (value.code) {
                    404 -> {
                        // A null message becomes an empty string here.
                        viewModel.showErrorNotFoundEvent(value.message.orEmpty())
                    }
                    else -> {
                        // Offer a retry of the actualization.
                        viewModel.setDialogAction(RefreshActualizationAction(viewModel, eventId))
                    }
                }
            }
            // Handle loading state.
            is Loading -> viewModel.uiState.update { it.copy(isLoading = true) }
            // Handle success state when the event data is returned.
            is AvatarResult<*> -> {
                // Update loading state.
                viewModel.uiState.update { it.copy(isLoading = false) }

                // This is an unchecked cast, so a payload that is not an EventModel throws
                // ClassCastException before any further state changes.
                val event = value.value as EventModel

                // Records which events tab led here; only non-FOR_YOU tabs also remember this
                // event as the tab item.
                when (AnalyticsFlags.eventsTab) {
                    EventsTab.FOR_YOU -> AnalyticsFlags.isForYouVisited = true
                    else -> {
                        AnalyticsFlags.isOtherTabVisited = true
                        AnalyticsFlags.eventTabItem = EventTabItemModel(event)
                    }
                }

                // Perform main data fetching and subsequent state updates.
                viewModel.loadTagsCategory(onResultSuccess = { dates ->
                    val currentDateId = viewModel.uiState.value.currentDisplayedDateId
                        ?: event.getPrimaryDateId(viewModel.filterSource == "PARTICIPATING")

                    val eventDetailsModel = EventDetailsItemModel(
                        event = event,
                        currentRole = viewModel.eventRepository.resolveRoleKind(),
                        activities = dates,
                        schoolClassListModel = viewModel.flow_uiEvent,
                        context = currentDateId.orZero(),
                    )

                    val mappedDates = viewModel.eventDatesFactory
                        .toEventDetailsDateUi(
                            event = eventDetailsModel,
                            selectedDateId = currentDateId,
                            onDateClick = viewModel::onDateClick,
                        )

                    viewModel.viewModelScope.launch {
                        // The menu button is shown only for PUBLISHED, ENDED and
                        // CANCELED_PUBLISHED; any other status emits false and hides it.
                        val isPublished = eventDetailsModel.status == EventStatus.PUBLISHED ||
                                eventDetailsModel.status == EventStatus.ENDED ||
                                eventDetailsModel.status == EventStatus.CANCELED_PUBLISHED

                        // emit runs in a separate coroutine on viewModelScope, so the uiState
                        // update and onComplete below do not wait for it.
                        viewModel.toolbarDataSource.showMenuButton.emit(isPublished)
                    }

                    // Update the UI state with all the new data.
                    viewModel.uiState.update {
                        // The chosen date id is stored back, so on the next actualization the
                        // check above keeps the same date selected instead of falling back to the
                        // primary date.
                        it.copy(
                            isLoading = false,
                            event = eventDetailsModel,
                            eventDates = mappedDates,
                            currentDisplayedDateId = currentDateId,
                        )
                    }

                    onComplete()
                })
            }
        }
    }
}
