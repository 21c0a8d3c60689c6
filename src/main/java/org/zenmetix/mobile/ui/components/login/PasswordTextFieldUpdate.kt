/*
 * Composable wrapper that renders PasswordTextField, mapping its own fields by name onto
 * differently named parameters.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable

/**
 * label feeds errorText, enabled feeds showPasswordErrorMessage, and passwordVisible becomes
 * isShowPassword, so renaming either side must keep this mapping.
 */
class PasswordTextFieldUpdate(private val password: String, private val passwordVisible: Boolean, private val label: String, private val onPasswordChange: (String) -> Unit, private val enabled: Boolean, private val onVisibilityToggle: (Boolean) -> Unit, private val changed: Int): @Composable () -> Unit {
    @Composable
    override operator fun invoke() = PasswordTextField(password = password, isShowPassword = passwordVisible, errorText = label, onPasswordChanged = onPasswordChange, showPasswordErrorMessage = enabled, onShowPasswordChanged = onVisibilityToggle)
}
