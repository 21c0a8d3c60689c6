/*
 * Callback that calls openEventDiscussion on the view model with false.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetToggleComments5(
    private val model: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        model.openEventDiscussion(false)
    }
}
