package org.zenmetix.mobile.ui.components.main.content.events.details

import com.google.gson.Gson
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.data.models.event.response.ValidateForbiddenWordsCommentResponseDTO
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource

/**
 * Each Resource kind sets a different UI field, so one response never changes both the loading
 * flag and the comment error.
 */
@Suppress("KDocMissingDocumentation")
// 1. This function handles the response from sending a message.
// 2. It checks which kind of Resource the response is.
// 3. If the response is an error with code 400, it extracts the first error string and sets the UI state to display it;
//    any other error shows an error dialog that can send the message again.
// 4. If the response is loading, it sets the UI state to display a loading indicator.
// 5. If the response is a successful result, it marks the message as sent, refreshes the actualization and reloads the comments.
internal fun handleSendMessageResponse(
    response: Resource<Unit>,
    viewModel: EventDetailsViewModel,
    eventId: Long,
    message: String
) {
    when (response) {
        is ErrorResource -> {
          when (response.code) {
            // Only code 400 is read as a forbidden-words body; any other error code shows the
            // error dialog instead.
            400 ->  {
              val deserialized = Gson().fromJson(response.message, ValidateForbiddenWordsCommentResponseDTO::class.java)

              // A null or empty body list gives "", which sets the comment error to an empty
              // string.
              val error = deserialized.body?.firstOrNull() ?: ""

              viewModel.uiState.update { it.copy(
                isErrorComment = error
              ) }
            }

            else -> {
              // The retry sends the same message text again.
              viewModel.setDialogAction { viewModel.sendMessage(message) }
            }
          }
        }
        is Loading -> {
            viewModel.uiState.update { it.copy(isLoading = true) }
        }
        is AvatarResult -> {
            viewModel.uiState.update { it.copy(isSentMessageComplete = true) }
            // The refresh and the comment reload both use the eventId passed in.
            viewModel.actualizationEvent(refreshDelay = eventId)
            viewModel.getComments(eventId)
        }
    }
}
