/*
 * Holds the send-new-features screen state and starts the feedback request. The typed text lives
 * in uiState, so updateFeedbackText must run before sendFeedback reads it. Each result flows back
 * through SendFeedbackCoroutine into the same uiState, which the UI observes through uiStateFlow.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures

import androidx.lifecycle.ViewModel
import app.usecase.FeedbackUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SendNewFeaturesViewModel(val repository: FeedbackUseCase) : ViewModel() {

  /**
   * Assigned by SendFeedbackCoroutine to the job that clears errorSend.
   */
  var feedbackJob: Job? = null

  val uiState = MutableStateFlow(SendNewFeaturesUiState())
  val uiStateFlow = uiState.asStateFlow()

  fun updateFeedbackText(text: String) {
    uiState.update { it.copy(feedbackText = text) }
  }

  /** Sends the typed idea; each result of the request is applied to uiState as it arrives. */
  fun sendFeedback() {
    val onResult = SendFeedbackCoroutine(this)
    viewModelScope.launch {
      repository.sendUserIdea(uiState.value.feedbackText).collect { onResult(it) }
    }
  }
}
