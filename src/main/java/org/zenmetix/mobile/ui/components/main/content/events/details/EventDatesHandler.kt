/*
 * Merges a freshly loaded list of event dates into the details state of EventDetailsViewModel. On
 * a successful emission, it takes the participation data from the currently displayed date and
 * rebuilds the date UI items through eventDatesFactory. Both results are stored in a single
 * uiState update.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update
import app.event.model.EventDateItem
import app.event.model.EventDetailsItemModel
import resource.Resource
import resource.onSuccess
import extensions.orZero

/**
 * Handles the `Resource` emitted while loading event dates.
 */
class EventDatesHandler(
    private val viewModel: EventDetailsViewModel,
    private val eventDetails: EventDetailsItemModel
) {
    /**
     * Handles the emission of the `Resource` for loading event dates.
     *
     * @param value The `Resource` emitted during event dates loading.
     */
    suspend operator fun invoke(value: Resource<List<EventDateItem>>) {
        value.onSuccess { result ->
            viewModel.uiState.update { uiStateFlow ->
                val currentDisplayedEventDate =
                    result.find { it.id == uiStateFlow.currentDisplayedDateId }

                // Participation comes from the displayed date when the list contains it; for
                // example, displayed id 7 with date 7 reporting amIParticipant true and
                // noOfParticipants 12 yields true and 12. With no match, the values from the
                // constructor's eventDetails are kept.
                val updatedEventDetailsModel = eventDetails.copy(
                    isParticipant = currentDisplayedEventDate?.amIParticipant
                        ?: eventDetails.isParticipant,
                    participantsEvent = currentDisplayedEventDate?.noOfParticipants
                        ?: eventDetails.participantsEvent,
                    dates = result,
                )

                // This reads uiState.value directly rather than the uiStateFlow snapshot passed to
                // the lambda; orZero supplies the fallback when no date id is stored.
                val position =
                    viewModel.uiState.value.currentDisplayedDateId.orZero()

                val mappedDates = viewModel.eventDatesFactory
                    .toEventDetailsDateUi(
                        event = updatedEventDetailsModel,
                        selectedDateId = position,
                        onDateClick = viewModel::onDateClick,
                    )

                // Only eventDates and event are replaced, and every other field of the state is
                // carried over unchanged.
                uiStateFlow.copy(
                    eventDates = mappedDates,
                    event = updatedEventDetailsModel,
                )
            }
        }
    }
}
