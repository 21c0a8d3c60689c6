/*
 * Dialog action that resends the same parent-event update payload through sendEventParentUpdate.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class SendEventParentUpdateAction(
    private val viewModel: EventDetailsViewModel,
    private val payload: java.util.HashMap<String, Any>,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendEventParentUpdate(payload)
    }
}
