package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class EventsViewClearFilter(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The in-memory filter is nulled at once. The stored filter is cleared on IO without
        // awaiting, so the refresh is not ordered after it.
        viewModel.eventsFilterDataSource.filter = null
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.eventsFilterDataSource.clear()
        }
        viewModel.getEventsList(isRefreshing = true)
    }
}
