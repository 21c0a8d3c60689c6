/*
 * Wraps the view model's clearDialog as a no-argument callback.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

private class EventsViewClearDialog(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearDialog()
    }
}
