/*
 * Adapts the view model's event refresh to a callback taking an event id.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

private class EventsViewActualize(
    private val viewModel: EventsViewModel,
) : (Long) -> Unit {
    override fun invoke(eventId: Long) {
        viewModel.actualizationEvent(eventId)
    }
}
