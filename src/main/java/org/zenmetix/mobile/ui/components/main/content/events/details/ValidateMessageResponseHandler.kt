package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource

/**
 * This function is responsible for handling responses from the message validation API.
 * It updates the UI state based on whether the response indicates success or failure.
 *
 * @param viewModel The view model that holds the UI state and is used to update it.
 */
// 1. This function is called when a response is received from the message validation API.
// 2. It then checks if the response is an error and updates the UI state to reflect this.
// 3. If the response is not an error, it then checks if the response is a loading state and updates the UI state to reflect this.
// 4. Finally, it checks if the response is a valid result, sends the message and clears the comment error.
internal fun handleValidateMessageResponse(
  response: Resource<String>,
  viewModel: EventDetailsViewModel,
  message: String,
) {
  when (response) {
    is ErrorResource -> {
      // A null body becomes "" before formatting.
      val errorString = response.message ?: ""
      // Every error code is passed through formatMessage here. Unlike the send handler, no error
      // opens a retry dialog.
      val formattedError = viewModel.eventActionState.sanitize(errorString)

      viewModel.uiState.update {
        it.copy(
          isErrorComment = formattedError,
        )
      }
    }

    is Loading -> viewModel.uiState.update {
        it.copy(
          isLoading = true,
        )
      }

    is AvatarResult -> {
      // comment is valid so we can send a message
      viewModel.sendMessage(message)
      // The comment error is cleared only after sendComment is called. Until a valid result
      // arrives, the last validation error stays visible.
      viewModel.uiState.update {
          it.copy(
          isErrorComment = "",
        )
      }
    }
  }
}
