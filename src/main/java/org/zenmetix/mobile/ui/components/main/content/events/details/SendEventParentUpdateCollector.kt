/*
 * Handles each emission of a parent-event update. Loading sets the loading flag, and a 404 error
 * shows the not-found message. Any other error offers a retry with the same payload. Success
 * records the updated event in the global AnalyticsFlags and asks the screen to pop the back
 * stack.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import analytics.AnalyticsFlags
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.event.model.EventModel
import app.event.model.EventTabItemModel
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource

internal class SendEventParentUpdateCollector(
    private val viewModel: EventDetailsViewModel,
    private val payload: HashMap<String, Any>,
) : FlowCollector<Resource<EventModel>> {
    override suspend fun emit(value: Resource<EventModel>) {
        when (value) {
            is ErrorResource -> {
                if (value.code != 404) {
                    viewModel.setDialogAction(SendEventParentUpdateAction(viewModel, payload))
                } else {
                    viewModel.showErrorNotFoundEvent(value.message.orEmpty())
                }
            }

            is Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is AvatarResult -> {
                viewModel._uiState.update {
                    // These global assignments sit inside the update lambda, which
                    // MutableStateFlow.update may rerun under contention, so each run writes the
                    // same flags again.
                    AnalyticsFlags.parentEventUpdated = true
                    AnalyticsFlags.updatedEventItem = EventTabItemModel(value.data as EventModel)
                    it.copy(popBackStack = true)
                }
            }
        }
    }
}
