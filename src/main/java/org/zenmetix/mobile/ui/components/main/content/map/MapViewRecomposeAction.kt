/*
 * Wraps the MapView composable in a class so that the navigator, UI state and view model are held
 * once. The map is then drawn by calling this object from composable code.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiState

class MapViewRecomposeAction(
    private val navigator: NavController,
    private val uiState: State<MapUiState>,
    private val viewModel: MapGoogleViewModel,
) {
    @Composable
    operator fun invoke() {
        MapView(
            navigator = navigator,
            uiState = uiState,
            viewModel = viewModel
        )
    }
}
