/*
 * Holds a nav controller, a mutable boolean state and the view model, and its composable invoke
 * passes all three to HomeView, so the screen can be handed around as one object.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

internal class HomeViewLambda(
    private val navController: NavHostController,
    private val state: MutableState<Boolean>,
    private val viewModel: HomeViewModel
) {
    @Composable
    operator fun invoke() {
        HomeView(navController, state, viewModel)
    }
}
