/*
 * Switching the events filter chip stores the new tab in the view model's state, refreshes the
 * banner, then reloads the events list.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import app.event.model.EventsTab
import kotlinx.coroutines.flow.update

internal class ChooseChipsFilterAction(
    private val viewModel: EventsViewModel
) : Function1<EventsTab, Unit> {
    override fun invoke(type: EventsTab) {
        viewModel.mutableUiState.update { it.copy(chooseChipsFilterType = type) }
        viewModel.updateBanner()
        viewModel.getEventsList(true)
    }
}
