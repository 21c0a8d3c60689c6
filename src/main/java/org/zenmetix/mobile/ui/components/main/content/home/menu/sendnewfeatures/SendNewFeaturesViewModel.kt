package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures

import androidx.lifecycle.ViewModel
import app.usecase.FeedbackUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SendNewFeaturesViewModel(val repository: FeedbackUseCase) : ViewModel() {

  /**
   * Holds the latest timer that clears errorSend; each new error replaces it.
   */
  var feedbackJob: Job? = null

  val uiState = MutableStateFlow(SendNewFeaturesUiState())
  val uiStateFlow = uiState.asStateFlow()
}
