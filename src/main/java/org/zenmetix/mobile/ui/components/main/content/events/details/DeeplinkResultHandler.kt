/*
 * Turns each state of the event deeplink request into a view model change. Loading sets the
 * spinner. A result stores the link in showEventDeeplink and clears the spinner. An error opens a
 * dialog.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource as ResourceResult

class DeeplinkResultHandler(
    private val viewModel: EventDetailsViewModel,
) {

    suspend fun handle(it: ResourceResult<String>) {
        when (it) {
            is Loading -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = true)
                }
            }

            is AvatarResult -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = false, showEventDeeplink = it.data)
                }
            }

            is ErrorResource -> {
                // The dialog's action calls getEventDeeplink again, so retrying goes through this
                // same handler.
                viewModel.setDialogAction(action = { viewModel.getEventDeeplink() })
            }
        }
    }
}
