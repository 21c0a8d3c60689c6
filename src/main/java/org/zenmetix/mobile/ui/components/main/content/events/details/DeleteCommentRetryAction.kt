package org.zenmetix.mobile.ui.components.main.content.events.details

/**
 * Retries deleting the message with the given id.
 */
class DeleteCommentRetryAction(
    private val viewModel: EventDetailsViewModel,
    private val messageId: Long,
) : () -> Unit {
    /**
     * Starts a new delete of the same message.
     */
    override fun invoke() {
        viewModel.deleteMessage(messageId)
    }
}
