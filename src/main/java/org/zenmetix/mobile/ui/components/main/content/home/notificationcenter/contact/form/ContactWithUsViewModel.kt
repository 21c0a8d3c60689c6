package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.contact.model.SupportContactForm
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.data.LocalSessionNewsDetails
import repository.ContactRepository
import resource.Resource
import resource.Resource as ApiResult
import resource.onError
import resource.onSuccess

class ContactWithUsViewModel(
    private val repository: ContactRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(ContactWithUsUiState())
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

    /**
     * Keeps the typed text; sending is possible for a non-blank text of at most 5000 characters,
     * the limit the counter below the field shows.
     */
    fun updateMessageText(text: String) {
        _uiState.update { currentState ->
            currentState.copy(
                messageText = text,
                isButtonEnabled = text.isNotBlank() && text.length <= 5000
            )
        }
    }

    /**
     * Sends the typed text to support, as a reply to the message the user came from when there is
     * one. Nothing is sent while the text is not valid.
     */
    fun onSendMessage() {
        val state = _uiState.value
        if (!state.isButtonEnabled || state.isLoading) return
        _uiState.update { currentState ->
            currentState.copy(isLoading = true, isError = false, lastSendToApi = ::onSendMessage)
        }
        repository.sendMessage(SupportContactForm(state.messageText, LocalSessionNewsDetails.details ?: ""))
            .onEach { result ->
                @Suppress("UNCHECKED_CAST")
                if (result is Resource<*>) handleSendResult(result as ApiResult<Unit>)
            }
            .launchIn(viewModelScope)
    }
}
