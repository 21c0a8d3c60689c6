/*
 * Forwards a tapped date from the date list built in EventDetailsLoadedHandler to the view model's
 * onDateClick.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import app.event.model.EventDateItem

class ChangeCyclicalDateReference(
    private val viewModel: EventDetailsViewModel,
) : (EventDateItem) -> Unit {

    override fun invoke(date: EventDateItem) {
        viewModel.onDateClick(date)
    }
}
