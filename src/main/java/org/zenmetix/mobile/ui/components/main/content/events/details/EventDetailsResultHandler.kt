/*
 * Routes each state of the event details request. Loading sets the spinner. A loaded event starts
 * a tag categories request, and each successful result there hands the tags to
 * EventDetailsLoadedHandler. An error opens either a retry dialog or the not-found screen.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.lifecycle.viewModelScope
import app.event.model.EventModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource as ResourceResult

class EventDetailsResultHandler(
    private val viewModel: EventDetailsViewModel,
) {

    suspend fun handle(it: ResourceResult<EventModel>) {
        when (it) {
            is Loading -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = true)
                }
            }

            is AvatarResult -> {
                // The handler keeps the loaded event, so later it needs only the tags.
                val onTagsLoaded = EventDetailsLoadedHandler(viewModel, it)
                // The event is shown once its tag categories are loaded
                viewModel.eventSource.getTagsCategories()
                    .onEach { result ->
                        if (result is AvatarResult) {
                            // Every success emitted by the tags flow runs the handler again and
                            // rebuilds the state.
                            onTagsLoaded(result.data)
                        } else if (result is ErrorResource) {
                            // A tag load error retries through LoadTagsCategoryAction, which calls
                            // getEventDetails. That reloads the event as well as the tags.
                            viewModel.setDialogAction(action = LoadTagsCategoryAction(viewModel))
                        }
                    }
                    .launchIn(viewModel.viewModelScope)
            }

            is ErrorResource -> {
                // Only code 404 shows the not-found screen, with the message or an empty string
                // when it is null. Any other code offers a dialog that reloads the details.
                if (it.code == 404)
                    viewModel.showErrorNotFoundEvent(it.message.orEmpty())
                else
                    viewModel.setDialogAction(action = LoadEventDetailsAction(viewModel))
            }
        }
    }

}
