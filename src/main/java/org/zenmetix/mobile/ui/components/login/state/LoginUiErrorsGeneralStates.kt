package org.zenmetix.mobile.ui.components.login.state

/**
 * Sealed, and its single state is the GeneralDataIncorrect object.
 */
sealed class LoginUiErrorsGeneralStates {
    object GeneralDataIncorrect : LoginUiErrorsGeneralStates()
}
