/*
 * Closes the bottom sheet through the captured view model when invoked without arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetResetState12(
    private val model: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        model.closeBottomSheet()
    }
}
