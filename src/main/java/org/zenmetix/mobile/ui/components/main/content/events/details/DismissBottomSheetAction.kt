/*
 * Wraps the view model's bottom-sheet dismissal as a no-argument function value.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class DismissBottomSheetAction(
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissBottomSheet()
    }
}
