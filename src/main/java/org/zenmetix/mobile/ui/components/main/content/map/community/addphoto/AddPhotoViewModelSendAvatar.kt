/*
 * Uploads an avatar and turns each emitted result into view-model state: an error shows a general
 * error with retry, loading sets the spinner, and success starts the profile update that closes
 * the dialog. Collection is tied to viewModelScope.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.addphoto

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import resource.Resource as ApiResult
import resource.ErrorResource
import resource.Loading as LoadingResource
import resource.AvatarResult as SuccessResource

fun AddPhotoViewModel.sendAvatar(avatarPath: String?, hideDialog: () -> Unit) {
    // A null path is uploaded as an empty string.
    avatarRepository.uploadAvatar(avatarPath.orEmpty())
        .onEach { result ->
            handleAvatarResult(result, avatarPath, hideDialog)
        }
        .launchIn(viewModelScope)
}

internal fun AddPhotoViewModel.handleAvatarResult(
    result: ApiResult<*>,
    avatarPath: String?,
    hideDialog: () -> Unit
) {
    when (result) {
        is ErrorResource -> uiState.update {
            // Replaces the whole state rather than copying it, so other fields return to defaults;
            // the retry repeats the same upload.
            AddPhotoUiState(
                isLoading = false,
                isGeneralError = true,
                lastSendToApi = {
                    sendAvatar(avatarPath, hideDialog)
                }
            )
        }
        is LoadingResource -> uiState.update { it.copy(isLoading = true) }
        // Once the avatar is uploaded, the profile update follows
        is SuccessResource -> sendUserBodyToApi(hideDialog)
    }
}
