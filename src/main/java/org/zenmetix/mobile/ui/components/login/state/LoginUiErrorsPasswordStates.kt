package org.zenmetix.mobile.ui.components.login.state

/**
 * Sealed, so PasswordIsNull is its only value.
 */
sealed class LoginUiErrorsPasswordStates {
    object PasswordIsNull : LoginUiErrorsPasswordStates()
}
