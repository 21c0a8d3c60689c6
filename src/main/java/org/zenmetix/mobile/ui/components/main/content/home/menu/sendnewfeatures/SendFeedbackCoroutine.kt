/*
 * Turns each result emitted by the feedback request into changes on the owning view model's
 * uiState. An ErrorResource raises errorSend and stops sending, an IdleResult marks sending in
 * progress, and an AvatarResult ends sending with success. The error-reset timer is launched in
 * the view model's own scope, so it is cancelled together with the view model.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures

import androidx.lifecycle.viewModelScope
import resource.AvatarResult
import resource.ErrorResource
import kotlin.Any as FeedbackResult
import resource.Loading as IdleResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SendFeedbackCoroutine(private val model: SendNewFeaturesViewModel) {

  /**
   * The parameter accepts any value, so the when picks a branch by runtime type; anything matching
   * none of the three types falls to else and leaves uiState unchanged.
   */
  suspend operator fun invoke(result: FeedbackResult) =
      when (result) {
        is ErrorResource ->
            model.uiState.update {
              it.copy(
                  errorSend = true,
                  isSendToApi = false
              )
            }.also {
              // The error flag is cleared again after two seconds
              model.feedbackJob = model.viewModelScope.launch {
                // The delay is cancellable, so if the scope is cancelled during these 2000 ms the
                // reset below never runs.
                delay(2000)
                model.uiState.update {
                  it.copy(
                      errorSend = false
                  )
                }
              }
            }

        is IdleResult ->
          model.uiState.update {
            // IdleResult only turns sending on; errorSend and sendSuccess keep their values.
            it.copy(
                isSendToApi = true
            )
          }

        is AvatarResult<*> ->
          model.uiState.update {
            it.copy(
                isSendToApi = false,
                sendSuccess = true
            )
          }

        else -> Unit
      }
}
