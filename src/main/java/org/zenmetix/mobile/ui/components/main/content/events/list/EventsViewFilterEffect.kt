/*
 * Handles a pending filter tap once: on the FOR_YOU tab it requests the block-filter sheet, and on
 * other tabs it logs the click to analytics and opens the filter screen.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.MutableState
import analytics.Analytics
import app.event.model.EventsTab as ChipsFilterType
import androidx.navigation.NavController as AppNavigator
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.list.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.events.list.state.EventsUiState

private suspend fun eventsViewFilterEffect(
    pendingFilterClick: MutableState<Boolean>,
    viewModel: EventsViewModel,
    navController: AppNavigator,
    uiState: MutableState<EventsUiState>,
) {
    if (pendingFilterClick.value) {
        // Resetting the flag before acting means a rerun does nothing until the flag is set true
        // again.
        pendingFilterClick.value = false
        // The tab is read from the passed-in uiState, while the sheet type is written to the view
        // model's uiStateFlow.
        when (uiState.value.chooseChipsFilterType) {
            ChipsFilterType.FOR_YOU -> {
                viewModel.uiStateFlow.update {
                    it.copy(bottomSheetViewType = BottomSheetViewTypeState.BLOCK_FILTER)
                }
            }
            else -> {
                Analytics.logEvent("filter_click_event")
                navController.navigate("eventsFilterView")
            }
        }
    }
}
