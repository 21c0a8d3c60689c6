/*
 * When showFilters becomes true, opens the filter screen for the selected chip type and resets the
 * flag first.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import mapdata.MapChipsType
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiState

@Composable
internal fun MapViewChipsFilterEffect(
    showFilters: MutableState<Boolean>,
    navigator: NavController,
    uiState: State<MapUiState>
) {
    // The effect is keyed on the boolean, so it restarts only when the flag flips, and setting it
    // back to false lets the next true start it again.
    LaunchedEffect(showFilters.value == true) {
        if (showFilters.value == true) {
            showFilters.value = false
            // Each chip type has its own route, and any other type navigates nowhere.
            when (uiState.value.chooseChipsType) {
                MapChipsType.EVENTS -> navigator.navigate("mapEventsFilterView")
                MapChipsType.COMMUNITY -> navigator.navigate("mapCommunityFilterView")
                else -> {}
            }
        }
    }
}
