/*
 * Handles each emission of an event update. Loading sets the loading flag, and a 404 error shows
 * the not-found message. Any other error offers a retry with the same payload. Success sets
 * AnalyticsFlags.eventUpdated and refreshes the event.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import analytics.AnalyticsFlags
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource
import app.event.model.EventModel

internal class SendEventUpdateCollector(
    private val viewModel: EventDetailsViewModel,
    private val payload: HashMap<String, Any>,
) : FlowCollector<Resource<EventModel>> {
    override suspend fun emit(value: Resource<EventModel>) {
        when (value) {
            is ErrorResource -> {
                if (value.code != 404) {
                    viewModel.setDialogAction(SendEventUpdateAction(viewModel, payload))
                } else {
                    viewModel.showErrorNotFoundEvent(value.message.orEmpty())
                }
            }

            is Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is AvatarResult -> {
                AnalyticsFlags.eventUpdated = true
                // The refresh runs only when the UI state holds an event. Its id is passed to
                // actualizationEvent together with a DismissBottomSheetAction, so with no event
                // nothing is refreshed.
                viewModel.uiState.value.event?.let { event ->
                    viewModel.actualizationEvent(DismissBottomSheetAction(viewModel), event.id)
                }
            }
        }
    }
}
