/*
 * Dialog action that resends the captured message text through sendMessage.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class SendMessageAction(
    private val viewModel: EventDetailsViewModel,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendMessage(message)
    }
}
