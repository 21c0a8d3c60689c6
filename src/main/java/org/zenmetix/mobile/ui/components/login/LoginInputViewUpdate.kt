/*
 * Composable wrapper that captures the login form's state, nav controller and five callbacks at
 * construction. When invoked, it forwards them unchanged to LoginInputView.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.components.login.state.LoginUiState

class LoginInputViewUpdate(private val state: LoginUiState, private val navController: NavHostController, private val onLoginClick: () -> Unit, private val onEmailChange: (String) -> Unit, private val onPasswordChange: (String) -> Unit, private val onRememberChange: (Boolean) -> Unit, private val onForgotPassword: () -> Unit, private val changed: Int): @Composable () -> Unit {
    @Composable
    override operator fun invoke() = LoginInputView(state, navController, onLoginClick, onEmailChange, onPasswordChange, onRememberChange, onForgotPassword)
}
