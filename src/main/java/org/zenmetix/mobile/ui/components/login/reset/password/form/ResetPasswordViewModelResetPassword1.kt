/*
 * Turns one Resource from the reset request into the next UI state. Success sets the success flag,
 * an error sets a general-data error, and loading turns loading on. Success and error both turn
 * loading off.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form

import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource
import resource.Resource as ResetPasswordResult
import org.zenmetix.mobile.ui.components.login.reset.password.form.state.ResetPasswordUiErrorsStates

@Suppress("CyclomaticComplexMethod")
internal fun ResetPasswordViewModel.resetPassword(result: ResetPasswordResult<*>) {
    // update re-runs the lambda if another write changed the value meanwhile, so no update is
    // lost.
    mutableUiState.update {
        // Used as an expression, so this when must cover every case. The copy calls leave all
        // other fields as they were.
        when (result) {
            is AvatarResult -> it.copy(isResetPasswordSuccess = true, isLoading = false)
            is ErrorResource -> it.copy(throwGeneralError = ResetPasswordUiErrorsStates.GeneralDataIncorrect, isLoading = false)
            is LoadingResource -> it.copy(isLoading = true)
        }
    }
}
