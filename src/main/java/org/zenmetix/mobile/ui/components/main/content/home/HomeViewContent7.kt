/*
 * When the state asks for mobile regulations, navigates to "regulationAcceptanceView" and only
 * then runs onComplete; with the flag clear, neither happens.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

internal fun homeViewContent7(state: HomeUiState, navController: NavController, onComplete: () -> Unit) {
    if (state.showMobileRegulations) {
        navController.navigate("regulationAcceptanceView")
        onComplete.invoke()
    }
}
