package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiResult
import repository.ContactRepository

class ContactWithUsViewModel(
    private val repository: ContactRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ContactWithUsUiState())
    val uiState: StateFlow<ContactWithUsUiState> = _uiState.asStateFlow()

    // Clears the error state after a short delay.
    private fun handleError() {
        // Runs in viewModelScope, so a pending reset is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The error flag stays set for 5000 ms, five seconds, before it resets.
            delay(5000)
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    isError = false
                )
            }
        }
    }

    /**
     * sendSuccess is only ever set to true here and is never reset. The error path leaves
     * sendSuccess and messageText unchanged.
     */
    fun handleSendResult(result: ApiResult<Unit>) {
        result.onSuccess {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    isError = false,
                    sendSuccess = true
                )
            }
        }
        result.onError {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    isError = true
                )
            }
            handleError()
        }
    }
}
