/*
 * Dialog action that resends the same event update payload through sendEventUpdate.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import java.util.HashMap

class SendEventUpdateAction(
    private val viewModel: EventDetailsViewModel,
    private val payload: HashMap<String, Any>,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendEventUpdate(payload)
    }
}
