/*
 * Tells the toolbar whether to show its menu button, based on the status of the built event.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import app.event.model.EventDetailsItemModel as Event
import app.event.model.EventStatus

class EventParticipationEmitter(
    private val event: Event,
    private val viewModel: EventDetailsViewModel,
) {

    suspend fun run() {
        // Only published, canceled-published and ended events emit true. Any other status emits
        // false.
        val participating = event.status in setOf(
            EventStatus.PUBLISHED,
            EventStatus.CANCELED_PUBLISHED,
            EventStatus.ENDED
        )

        viewModel.toolbarDataSource.showMenuButton.emit(participating)
    }
}
