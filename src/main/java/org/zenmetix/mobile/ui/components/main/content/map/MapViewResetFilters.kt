/*
 * Clears the filters for the selected chip type, saves them in a coroutine and hides the matching
 * indicator. Then it updates the state and refreshes the user view, whatever the chip type.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapdata.MapChipsType

private class MapViewResetFilters(private val viewModel: MapGoogleViewModel) :
    () -> Unit {
    override fun invoke() {
        when (viewModel.uiState.value.chooseChipsType) {
            MapChipsType.EVENTS -> {
                // Events filters are cleared field by field, while community filters use reset().
                viewModel.mapEventsFilterDataSource.apply {
                    dateAndTime = null
                    attendees = emptyList()
                }.also {
                    // The save is launched and not awaited, so hideLoader and the refresh below
                    // can run before it finishes.
                    viewModel.viewModelScope.launch { viewModel.saveEventsFilters() }
                    viewModel.hideLoader()
                }
            }

            MapChipsType.COMMUNITY -> {
                viewModel.mapCommunityFilterDataSource.reset()
                viewModel.viewModelScope.launch { viewModel.saveCommunityFilters() }
                viewModel.hideProgress()
            }
        }
        // This runs for every chip type, including types with no branch above.
        viewModel._uiState.update { it.copy(odpauzowanoWidok = true, refreshPending = false) }
        viewModel.updateUserView()
    }
}
