/*
 * Reads the UI state once per call. When showDashboard is true, it navigates to the home route
 * with options that pop the whole current graph first.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.compose.runtime.State
import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.first.login.creator.state.FirstLoginCreatorUiState

internal suspend fun homeNavigationEffect(
    uiState: State<FirstLoginCreatorUiState>,
    navController: NavController
) {
    if (uiState.value.showDashboard) {
        navController.navigate("homeView", HomeNavigationOptions(navController))
    }
}
