/*
 * Dialog action that reloads the event by calling getEventDetails again.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class LoadEventDetailsAction(
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.getEventDetails()
    }
}
