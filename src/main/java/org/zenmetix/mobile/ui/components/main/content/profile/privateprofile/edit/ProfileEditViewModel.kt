package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import analytics.Analytics
import android.support.v4.media.session.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.UserProfileModel
import app.profile.UserProfileUpdateModel
import app.usecase.ProfileUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditBottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading

/**
 * The profile edit hub: shows the signed-in user's cached profile, changes or removes the photo,
 * and removes the address, the about-me text or the interests once their sheet is confirmed. Each
 * change is sent at once; the saved profile replaces the cached one.
 */
class ProfileEditViewModel(
    private val profileRepository: ProfileUseCase,
    private val avatarRepository: ProfileUseCase,
) : ViewModel() {
    /** Written by this package's action classes as well. */
    val _uiState = MutableStateFlow(ProfileEditUiState())
    val uiStateFlow: StateFlow<ProfileEditUiState> = _uiState.asStateFlow()

    init {
        loadCachedProfile()
    }

    /** Re-reads the cached profile, which the editing screens replace when they save. */
    fun refreshData() {
        loadCachedProfile()
    }

    /** Fills the screen from the cached profile; with none cached the state is left as it is. */
    fun loadCachedProfile() {
        val profile = Analytics.userProfile ?: return
        val userProfile = b_2.w(profile)
        _uiState.update {
            it.copy(
                imageUri = profile.avatar,
                userProfileItemModel = userProfile,
                socialItems = userProfile.socialItems,
                interestItems = userProfile.interests,
            )
        }
    }

    /** Uploads the cropped photo at [imageUri]; an empty path removes the photo. */
    fun updateImageUri(imageUri: String) {
        collectProfile(avatarRepository.uploadAvatar(imageUri)) { updateImageUri(imageUri) }
    }

    /** Clears the address (the update that sends only an empty address). */
    fun removeAddress() {
        hideBottomSheetView()
        collectProfile(profileRepository.updateProfile(UserProfileUpdateModel(), true)) { removeAddress() }
    }

    fun removeAboutMe() {
        hideBottomSheetView()
        collectProfile(profileRepository.updateProfile(UserProfileUpdateModel(aboutMe = ""), false)) { removeAboutMe() }
    }

    fun removeInterests() {
        hideBottomSheetView()
        collectProfile(profileRepository.updateProfile(UserProfileUpdateModel(tags = mutableListOf()), false)) { removeInterests() }
    }

    fun showChangePhotoView() = showBottomSheet(ProfileEditBottomSheetViewTypeState.CHANGE_PHOTO_VIEW)

    fun showRemoveAddressBottomSheetView() = showBottomSheet(ProfileEditBottomSheetViewTypeState.REMOVE_ADDRESS)

    fun showDescriptionBottomSheetView() = showBottomSheet(ProfileEditBottomSheetViewTypeState.REMOVE_DESCRIPTION)

    fun showRemoveInterestsBottomSheetView() = showBottomSheet(ProfileEditBottomSheetViewTypeState.REMOVE_INTERESTS)

    fun hideBottomSheetView() {
        _uiState.update { it.copy(isShowBottomSheet = false) }
    }

    /** Closes the error and repeats the request that failed. */
    fun clearGeneralError() {
        val retry = uiStateFlow.value.lastSendToApi
        _uiState.update { it.copy(isGeneralError = false, lastSendToApi = {}) }
        retry()
    }

    private fun showBottomSheet(type: ProfileEditBottomSheetViewTypeState) {
        _uiState.update { it.copy(isShowBottomSheet = true, profileEditBottomSheetViewTypeState = type) }
    }

    /** Shows loading while [request] runs; its saved profile becomes the cached one. */
    private fun collectProfile(request: Flow<*>, retry: () -> Unit) {
        _uiState.update { it.copy(isLoading = true) }
        request.onEach { result ->
            when (result) {
                is Loading -> _uiState.update { it.copy(isLoading = true) }
                is AvatarResult<*> -> {
                    Analytics.userProfile = result.data as UserProfileModel
                    _uiState.update { it.copy(isLoading = false) }
                    loadCachedProfile()
                }
                is ErrorResource -> _uiState.update {
                    it.copy(isLoading = false, isGeneralError = true, lastSendToApi = retry)
                }
            }
        }.launchIn(viewModelScope)
    }
}
