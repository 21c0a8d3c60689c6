/*
 * Hides the add-to-calendar dialog, then reloads from the first page on the FOR_YOU tab or
 * refreshes the selected event otherwise.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import kotlinx.coroutines.flow.update

internal class EventsViewFilterApply(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiStateFlow.update {
            it.copy(
                showDialogAddToCalendar = false,
            )
        }
        val event = viewModel.uiState.value.selectedEvent
        // With no selected event the id falls back to 0.
        val eventId = event?.id ?: 0L
        if (viewModel.uiState.value.chooseChipsFilterType.name == "FOR_YOU") {
            viewModel.getEventsList(true)
        } else {
            viewModel.actualizationEvent(eventId = eventId)
        }
    }
}
