/*
 * Bottom-sheet callback that delegates straight to the view model's closeBottomSheet.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetResetState14(
    private val model: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        model.closeBottomSheet()
    }
}
