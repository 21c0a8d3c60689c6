/*
 * Immutable snapshot of the reset-password form. The defaults describe an idle form with no email,
 * no error and no result.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form.state

data class ResetPasswordUiState(
    val isLoading: Boolean = false,
    val email: String? = null,
    val throwGeneralError: ResetPasswordUiErrorsStates? = null,
    val isResetPasswordSuccess: Boolean = false
)
