/*
 * Dialog action that, like the confirm action, calls quitFromEvent again with the stored status
 * and event id.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class QuitFromEventDismissAction(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val status: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.quitFromEvent(status, eventId)
    }
}
