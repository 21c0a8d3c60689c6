package org.zenmetix.mobile.ui.components.main.content.events.list

import kotlinx.coroutines.flow.update

private class EventsViewResetFilters(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        // Only the message sheet is cleared; no filter state is touched.
        viewModel.uiStateFlow.update {
            it.copy(
                bottomSheetViewType = null,
            )
        }
    }
}
