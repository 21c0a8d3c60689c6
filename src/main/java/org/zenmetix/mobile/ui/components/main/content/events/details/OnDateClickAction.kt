/*
 * Adapts the view model's onDateClick to a one-argument function that takes an EventDateItem and
 * forwards it unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import app.event.model.EventDateItem

class OnDateClickAction(
    private val receiver: EventDetailsViewModel,
) : (EventDateItem) -> Unit {
    override fun invoke(p0: EventDateItem) {
        receiver.onDateClick(p0)
    }
}
