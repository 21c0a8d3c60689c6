/*
 * No-argument callback that closes the bottom sheet through the view model.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetResetState11(
    private val receiver: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.closeBottomSheet()
    }
}
