/*
 * Turns a failed text check into screen state and leaves the user's text as it is.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import resource.ErrorResource as ApiError
import kotlinx.coroutines.flow.update

internal class ValidateTextOnError(
    private val viewModel: ProfileEditingAboutMeViewModel
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // A 400 answer carries a message for the text field; any other error offers a retry.
        if (error.code == 400) {
            // The server message passes through validator.sanitize before display; a null message
            // becomes an empty one.
            viewModel.mutableUiState.update { it.copy(aboutMeError = viewModel.validator.sanitize(error.message.orEmpty())) }
        } else {
            // For example, a 500 sets isGeneralError and stores a retry that reruns validateText.
            viewModel.mutableUiState.update {
                it.copy(
                    isGeneralError = true,
                    lastSendToApi = ValidateTextRetry(
                        viewModel = viewModel
                    )
                )
            }
        }
    }
}
