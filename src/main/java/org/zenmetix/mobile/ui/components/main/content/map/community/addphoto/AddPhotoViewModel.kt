package org.zenmetix.mobile.ui.components.main.content.map.community.addphoto

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.profile.UserProfileUpdateModel
import app.usecase.ProfileUseCase
import resource.onError
import resource.onSuccess

/**
 * Avatar uploads go through avatarRepository and profile updates through userRepository, though
 * both are typed as ProfileUseCase.
 */
class AddPhotoViewModel(
    val avatarRepository: ProfileUseCase,
    val userRepository: ProfileUseCase
) : ViewModel() {

    val uiState = MutableStateFlow(AddPhotoUiState())

    fun sendUserBodyToApi(hideDialog: () -> Unit) {
        // Records that the user was asked for an avatar; other profile fields keep the model's
        // defaults.
        val body = UserProfileUpdateModel(wasAskedForAnAvatar = true)

        sendBody(body, hideDialog)
    }

    private fun sendBody(body: UserProfileUpdateModel, hideDialog: () -> Unit) {
        userRepository.updateProfile(body, false)
            .onEach { result ->
                result.onSuccess {
                    // Keep the updated profile and close the dialog on the main thread
                    Analytics.userProfile = it
                    viewModelScope.launch(Dispatchers.Main) {
                        hideDialog()
                    }
                }
                result.onError {
                    // State is replaced, not copied. The retry resends this same body, so after an
                    // avatar upload it repeats only the profile update.
                    uiState.update {
                        AddPhotoUiState(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = {
                                sendBody(body, hideDialog)
                            }
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /** The user skips the photo: records that they were asked, then [hideDialog] closes the view. */
    fun hideMapAddPhotoToProfileView(hideDialog: () -> Unit) {
        sendBody(UserProfileUpdateModel(wasAskedForAnAvatar = true), hideDialog)
    }
}
