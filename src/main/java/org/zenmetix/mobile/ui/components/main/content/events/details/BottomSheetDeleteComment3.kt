/*
 * Callback that passes its Long argument to the view model as the id of the message to delete.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetDeleteComment3(
    private val receiver: EventDetailsViewModel,
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        receiver.deleteMessage(messageId = p1)
    }
}
