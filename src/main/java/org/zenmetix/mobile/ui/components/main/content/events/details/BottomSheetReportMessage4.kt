/*
 * Forwards a (Long, Long) callback to setReportMessage: the first argument is the event id, the
 * second the message id.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetReportMessage4(
    private val receiver: EventDetailsViewModel,
) : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
        receiver.setReportMessage(eventId = p1, messageId = p2)
    }
}
