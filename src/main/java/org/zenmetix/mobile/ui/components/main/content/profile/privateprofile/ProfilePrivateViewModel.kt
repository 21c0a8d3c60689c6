/*
 * Loads the signed-in user's profile once, when the view model is created, and publishes it as a
 * read-only StateFlow of ProfilePrivateUiState. getProfile collects updateProfileField(null) in
 * viewModelScope. A loading result sets isLoading. A profile result stores the profile in
 * Analytics.userProfile, fills the state and sends the name to the toolbar title. An error sets
 * isGeneralError along with a retry lambda. Analytics.userProfile is global state that
 * setToolbarName and userProfileModel read, so they only return data after a load has succeeded.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile

import analytics.Analytics
import android.support.v4.media.session.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.UserProfileModel
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.state.ProfilePrivateUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import app.usecase.ProfileUseCase

class ProfilePrivateViewModel(
    private val profileRepository: ProfileUseCase,
    private val toolbarDataSource: ToolbarDataSource
) : ViewModel() {
    /**
     * Every change below goes through update, which applies each copy against the current value.
     */
    val mutableUiState = MutableStateFlow(ProfilePrivateUiState())
    val uiState: StateFlow<ProfilePrivateUiState> = mutableUiState.asStateFlow()

    init {
        // Loading starts at construction, so the screen never has to request the profile.
        getProfile()
    }

    /**
     * Hides only the bottom sheet and keeps every other field as it is.
     */
    fun clearState() {
        mutableUiState.update { state ->
            state.copy(
                isShowBottomSheet = false
            )
        }
    }

    fun clearDataDataSource() {
        // emit is a suspending call, so it runs in a coroutine in viewModelScope; emitting null
        // clears the title.
        viewModelScope.launch {
            toolbarDataSource.toolbarTitle.emit(null)
        }
    }

    fun setToolbarName() {
        viewModelScope.launch {
            // This emits null, which clears the title, if no profile has loaded yet or the profile
            // has no dashboardData.
            toolbarDataSource.toolbarTitle.emit(Analytics.userProfile?.dashboardData?.name)
        }
    }

    /** The signed-in user's profile as last loaded or saved (shared with the edit screens). */
    val userProfileModel: UserProfileModel?
        get() = Analytics.userProfile

    /** Switches the about-me text between its shortened and its full form. */
    fun clickShowTextButton() {
        mutableUiState.update { it.copy(showShortText = !it.showShortText) }
    }

    private fun getProfile() {
        profileRepository.updateProfileField(null).onEach { result ->
            when (result) {
                is LoadingResource -> {
                    mutableUiState.update { state ->
                        state.copy(isLoading = true)
                    }
                }

                is AvatarResult<*> -> {
                    // If data is not a UserProfileModel, the cast throws inside the collector.
                    val profile = result.data as UserProfileModel

                    // The profile is stored first, so setToolbarName and userProfileModel already
                    // see it when the state changes.
                    Analytics.userProfile = profile
                    // The bottom sheet shows exactly when profile.isActiveUser is false.
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            userProfile = b_2.w(profile),
                            socialItems = b_2.v(profile),
                            interestItems = b_2.t(profile),
                            isShowBottomSheet = profile.isActiveUser.not()

                        )
                    }
                    // This can emit directly because the onEach block already suspends.
                    toolbarDataSource.toolbarTitle.emit(Analytics.userProfile?.dashboardData?.name)
                }

                is ErrorResource -> {
                    // Each retry calls getProfile again, which launches a new collection in
                    // viewModelScope.
                    val lastSendToApi =
                        { getProfile() }
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = lastSendToApi
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
