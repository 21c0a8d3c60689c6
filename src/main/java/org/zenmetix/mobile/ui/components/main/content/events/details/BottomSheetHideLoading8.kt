/*
 * No-argument callback that tells the view model to stop its loading state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class BottomSheetHideLoading8(
    private val model: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        model.stopLoading()
    }
}
