package org.zenmetix.mobile.ui.components.login.state

/**
 * Sealed, so EmailIsIncorrect and EmailIsNull are the complete set.
 */
sealed class LoginUiErrorsEmailStates {
    object EmailIsIncorrect : LoginUiErrorsEmailStates()
    object EmailIsNull : LoginUiErrorsEmailStates()
}
