/*
 * Holds the push-notification screen state in one MutableStateFlow, seeded from the navigation
 * argument isFirstTimeOpen, and changes it through the dialog actions. Declining or dismissing
 * goes through updateUserProfile, which saves pushNotificationAgreement = false in the background
 * while the state changes at once. The view reads uiStateFlow and reacts to the dialog flags and
 * the openMainScreen flag.
 */
package org.zenmetix.mobile.ui.components.push

import analytics.Analytics
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.push.state.PushScreenUiState
import app.profile.UserProfileModel
import app.profile.UserProfileUpdateModel
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.usecase.ProfileUseCase

class PushScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileUseCase
) : ViewModel() {

    /**
     * Worked cases: a first open on API 33 or newer shows only the ask dialog. A first open on an
     * older API shows neither of these two dialogs. Any later open shows the open-menu dialog,
     * whatever the API level.
     */
    val uiState: MutableStateFlow<PushScreenUiState> = savedStateHandle.isFirstTimeOpen.let { isFirstTimeOpen ->
        MutableStateFlow(
            PushScreenUiState(
                dialogAskPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isFirstTimeOpen,
                dialogOpenMenuPermission = !isFirstTimeOpen,
            )
        )
    }
    val uiStateFlow = uiState.asStateFlow()

    fun dismissDialog() {
        updateUserProfile(false)
        uiState.update {
            it.copy(
                dialogAskPermission = false,
                dialogOpenMenuPermission = false,
                dialogNoPermission = false
            )
        }
    }

    /** Shows the dialog saying that notifications stay off, and no other dialog. */
    fun openDialogNoPermission() {
        uiState.update {
            it.copy(
                dialogAskPermission = false,
                dialogNoPermission = true,
                dialogOpenMenuPermission = false
            )
        }
    }

    /** Leaves the screen for the home screen (the view navigates when this flag is set). */
    fun openMainScreen() {
        uiState.update { it.copy(openMainScreen = true) }
    }

    /** Saves on the profile that the user does not agree to notifications, then leaves the screen. */
    fun setFalseInNotificationAgreement() {
        // The profile update is only launched here, so openMainScreen is set without waiting for
        // the save to finish.
        updateUserProfile(false)
        openMainScreen()
    }

    fun updateUserProfile(userMapConsent: Boolean) {
        val userProfileModel = UserProfileUpdateModel(pushNotificationAgreement = userMapConsent)
        // Each call starts its own collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Loading sets isLoading, ErrorResource is dropped, and an
        // AvatarResult's value is cast to UserProfileModel? and stored on Analytics.userProfile.
        profileRepository.updateProfile(userProfileModel, false)
            .onEach { resource ->
                when (resource) {
                    is Loading -> {
                        uiState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }

                    is ErrorResource -> Unit

                    is AvatarResult<*> -> {
                        Analytics.userProfile = resource.value as UserProfileModel?
                    }
                }

            }.launchIn(viewModelScope)
    }

    /**
     * checkNotNull throws IllegalStateException if the key is absent or null, so the screen must
     * be opened with this argument set.
     */
    private inline val SavedStateHandle.isFirstTimeOpen: Boolean
        get() = checkNotNull(this["isFirstTimeOpen"])
}
