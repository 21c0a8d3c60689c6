package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EventsViewClearFilter(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The filter is nulled at once. The chosen categories are cleared on IO without
        // awaiting, so the refresh is not ordered after it.
        viewModel.eventsFilterDataSource.filter = null
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.eventsFilterDataSource.selectedItems = emptyList()
        }
        viewModel.clearFilter()
        viewModel.getEventsList(isFirstPage = true)
    }
}
