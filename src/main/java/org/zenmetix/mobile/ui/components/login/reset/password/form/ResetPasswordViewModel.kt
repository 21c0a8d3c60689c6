/*
 * Keeps the reset-password form state and starts the reset request. The screen observes uiState.
 * resetPassword() collects the use case's flow and passes each emitted Resource to the
 * resetPassword(result) extension, which writes the new state.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import resource.Resource
import org.zenmetix.mobile.ui.components.login.reset.password.form.state.ResetPasswordUiState
import app.usecase.AuthUseCase

class ResetPasswordViewModel(private val eventSource: AuthUseCase) : ViewModel() {
    /**
     * Internal so the resetPassword(result) extension can write it, while the screen only gets the
     * read-only uiState.
     */
    internal val mutableUiState = MutableStateFlow(ResetPasswordUiState())
    val uiState = mutableUiState.asStateFlow()

    /** Asks the server to send a password reset link to the entered e-mail. */
    fun resetPassword() {
        // A null email is sent as an empty string. Each call launches a new collection, and it
        // ends when the flow completes or viewModelScope is cancelled.
        eventSource.resetPassword(mutableUiState.value.email ?: "")
            .onEach { resetPassword(it as Resource<*>) }
            .launchIn(viewModelScope)
    }

}
