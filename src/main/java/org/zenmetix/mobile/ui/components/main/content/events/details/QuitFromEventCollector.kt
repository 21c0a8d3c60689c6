package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.FlowCollector
import quit.QuitDismissed
import quit.QuitEmission
import quit.QuitRefreshed
import quit.QuitConfirmRequired
import quit.QuitError

/**
 * Routes quit results to a refresh, an error message or a dialog whose action repeats the quit
 * with the same eventId and status.
 */
class QuitFromEventCollector(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val status: Int,
) : FlowCollector<QuitEmission> {
    override suspend fun emit(value: QuitEmission) {
        when (value) {
            is QuitRefreshed -> EventDetailsViewModel.refreshActualization(viewModel, eventId)
            is QuitError -> EventDetailsViewModel.handleEventError(viewModel, value.message)
            is QuitConfirmRequired -> {
                EventDetailsViewModel.setDialogAction(viewModel, QuitFromEventConfirmAction(viewModel, eventId, status))
            }

            is QuitDismissed -> {
                EventDetailsViewModel.setDialogAction(viewModel, QuitFromEventDismissAction(viewModel, eventId, status))
            }
        }
    }
}
