/*
 * Turns a failed profile update into the general error state. It keeps a retry built on the same
 * profile object, so repeating the call resends the text that failed, even if the field has
 * changed since.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import app.profile.UserProfileUpdateModel
import resource.ErrorResource as ApiError
import kotlinx.coroutines.flow.update

internal class SendUserBodyOnError(
    private val viewModel: ProfileEditingAboutMeViewModel,
    private val profile: UserProfileUpdateModel
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        viewModel.mutableUiState.update { data ->
            data.copy(
                isGeneralError = true,
                lastSendToApi = SendUserBodyRetry(
                    viewModel = viewModel,
                    profile = profile
                )
            )
        }
    }
}
