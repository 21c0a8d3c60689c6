/*
 * Passes typed comment text to the view model, which validates it before sending.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetSendComment(
    private val receiver: EventDetailsViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.validateMessageAndSend(p1)
    }
}
