/*
 * Dialog action that retries quitFromEvent with the stored status and event id, in that argument
 * order.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class QuitFromEventConfirmAction(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val status: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.quitFromEvent(status, eventId)
    }
}
