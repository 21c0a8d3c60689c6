/*
 * Handles each emission of the quit-from-event flow for one event id and status.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import participation.ParticipationResult.Errors as QuitDismissed
import participation.ParticipationResult as QuitEmission
import participation.ParticipationResult.Success as QuitRefreshed
import participation.ParticipationResult.Loading
import participation.ParticipationResult.Failure as QuitError

class QuitFromEventCollector(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val status: Int,
) : FlowCollector<QuitEmission> {
    override suspend fun emit(value: QuitEmission) {
        // A success refreshes the event and passes the event id as refreshDelay. A failure with
        // code 404 shows the not-found error with its message, or an empty string when the message
        // is null. Any other failure, like an Errors result, installs a dialog whose action calls
        // quitFromEvent again with the same status and event id.
        when (value) {
            is QuitRefreshed -> viewModel.actualizationEvent(refreshDelay = eventId)
            is QuitError -> if (value.code == 404) viewModel.showErrorNotFoundEvent(value.message.orEmpty())
            else {
                viewModel.setDialogAction(QuitFromEventConfirmAction(viewModel, eventId, status))
            }

            is QuitDismissed -> {
                viewModel.setDialogAction(QuitFromEventDismissAction(viewModel, eventId, status))
            }
            is Loading -> viewModel.uiState.update { it.copy(isLoading = true) }
        }
    }
}
