package org.zenmetix.mobile.ui.components.login.reset.password.form.state

/**
 * Sealed, so GeneralDataIncorrect is the only state.
 */
sealed class ResetPasswordUiErrorsStates {
    object GeneralDataIncorrect : ResetPasswordUiErrorsStates()
}
