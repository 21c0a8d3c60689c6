/*
 * Dialog action that reruns reportMessage for the stored user id.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class ReportMessageAction(
    private val viewModel: EventDetailsViewModel,
    private val userId: Long,
) : () -> Unit {
    override fun invoke() {
        viewModel.reportMessage(userId)
    }
}
