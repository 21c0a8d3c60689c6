package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource

/**
 * Handles the `Resource` emitted while deleting a message.
 */
class DeleteMessageHandler(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val messageId: Long,
) {
    /**
     * Handles the emission of the `Resource` for deleting a message.
     *
     * @param value The `Resource` emitted during message deletion.
     */
    suspend operator fun invoke(value: Resource<Unit>) {
        when (value) {
            is ErrorResource -> {
                // The retry needs only messageId; eventId is not passed on.
                viewModel.setDialogAction(DeleteCommentRetryAction(viewModel, messageId))
            }

            is Loading -> {
                viewModel.uiState.update {
                    it.copy(
                        isLoading = true,
                    )
                }
            }

            is AvatarResult<*> -> {
                // After a successful delete, the event is refreshed first, then the comments of
                // the same event are reloaded.
                viewModel.actualizationEvent(refreshDelay = eventId)
                viewModel.getComments(eventId)
            }
        }
    }
}
