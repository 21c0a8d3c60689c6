package org.zenmetix.mobile.ui.components.main.content.events.details

/**
 * Starts loading the deep link of the event.
 */
class EventDeeplinkAction(
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {
    /**
     * Only starts loading the deep link.
     */
    override fun invoke() {
        viewModel.getEventDeeplink()
    }
}
