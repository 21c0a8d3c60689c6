/*
 * Holds the feedback screen's state in one StateFlow and sends the typed text through the feedback
 * use case. The UI pushes text in with updateFeedbackText and then calls sendFeedback. The result
 * stream of that call then sets either the success flag or the general-error flag, and the error
 * case also stores a retry action.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.model.FeedbackStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.feedback.reviews.state.SendReviewsUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource
import app.usecase.FeedbackParams
import app.usecase.FeedbackUseCase

class SendReviewsViewModel(
    private val sendUseCase: FeedbackUseCase,
) : ViewModel() {
    /**
     * This is the private mutable source. Callers only get the read-only view below, so every
     * change goes through this class's methods.
     */
    private val mutableUiState: MutableStateFlow<SendReviewsUiState> =
        MutableStateFlow(SendReviewsUiState())

    val uiState: StateFlow<SendReviewsUiState> = mutableUiState.asStateFlow()

    fun updateFeedbackText(text: String) {
        mutableUiState.update { it.copy(feedbackText = text) }
    }

    /** Clears the message under the text field. */
    fun clearError() {
        mutableUiState.update { it.copy(errorText = "") }
    }

    fun sendFeedback() {
        // feedbackText is read when this call is made, so text typed afterwards isn't part of this
        // request. Each call starts a new collection in viewModelScope, which ends when the
        // ViewModel is cleared.
        sendUseCase.execute(
            FeedbackParams(
                status = FeedbackStatus.HAVE_FEEDBACK,
                feedback = uiState.value.feedbackText,
            ),
        ).onEach { result ->
            when(result) {
                is ErrorResource -> {
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            throwGeneralError = true,
                            lastSendToApi = { sendFeedback() },
                        )
                    }
                }

                is LoadingResource -> {
                }

                is AvatarResult<*> -> {
                    mutableUiState.update {
                        // Only sendSuccess changes here. isLoading and the error flags keep their
                        // current values.
                        it.copy(sendSuccess = true)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
