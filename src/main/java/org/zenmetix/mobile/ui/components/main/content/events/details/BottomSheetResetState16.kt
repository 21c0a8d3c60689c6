/*
 * Parameterless action that asks the captured view model to close the sheet.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetResetState16(
    private val model: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        model.closeBottomSheet()
    }
}
