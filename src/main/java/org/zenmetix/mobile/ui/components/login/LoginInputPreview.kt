/*
 * Composable preview body that renders LoginInputView with a default LoginUiState, a remembered
 * nav controller and no-op lambdas for all five callbacks.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.ui.components.login.state.LoginUiState

class LoginInputPreviewUpdate(private val changed: Int): @Composable () -> Unit {
    @Composable override operator fun invoke() {
        val state = LoginUiState()
        // rememberNavController is itself composable, so it must be called here inside invoke.
        val navController = rememberNavController()
        LoginInputView(state, navController, {}, {}, {}, {}, {})
    }
}
