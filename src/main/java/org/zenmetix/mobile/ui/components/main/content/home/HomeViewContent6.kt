/*
 * Navigates to the "krkVerificationView" route on each call while the state's
 * showEmployeeKrkVerification flag is set; otherwise does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

internal fun homeViewContent6(state: HomeUiState, navController: NavController) {
    if (state.showEmployeeKrkVerification) {
        navController.navigate("krkVerificationView")
    }
}
