package org.zenmetix.mobile.ui.components.main.content.events.details

/**
 * Dismisses the bottom sheet of the [EventDetailsViewModel].
 */
class CanShowCancelEventSuccessAction(
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {
    /**
     * Only dismisses the bottom sheet; nothing is reloaded.
     */
    override fun invoke() {
        viewModel.dismissBottomSheet()
    }
}
