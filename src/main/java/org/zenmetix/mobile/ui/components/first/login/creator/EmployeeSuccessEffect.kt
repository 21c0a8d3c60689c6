/*
 * Reads the creator UI state once per call. When navigateToEmployeeSuccess is true, it pushes the
 * employee success route onto the back stack; otherwise it does nothing.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.compose.runtime.State
import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.first.login.creator.state.FirstLoginCreatorUiState

internal suspend fun employeeSuccessEffect(
    uiState: State<FirstLoginCreatorUiState>,
    navController: NavController
) {
    if (uiState.value.navigateToEmployeeSuccess) {
        navController.navigate("firstLoginCreatorEmployeeSuccessView")
    }
}
