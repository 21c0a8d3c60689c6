/*
 * Loads one public profile, for the user id taken from the saved navigation arguments, and exposes
 * screen state through a single MutableStateFlow that every method copies and replaces. Loading
 * starts on construction. Each emission of the profile flow does one of three things: it sets the
 * loading flag, fills the state from the converted profile, or records an error together with a
 * retry lambda. Sending a greeting first checks the signed-in user and the current state, and may
 * open one of two bottom sheets instead. On success it reloads the profile. The toolbar title is
 * pushed to a shared data source on load and cleared on request.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile

import android.support.v4.media.session.b_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase
import db.UserRole
import analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow as UiStateFlow
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.state.ProfilePublicUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

class ProfilePublicViewModel(
    savedStateHandle: SavedStateHandle,
    sessionRoleUseCase: SessionRoleUseCase,
    private val profileRepository: ProfileUseCase,
    private val highFiveRepository: ProfileUseCase,
    private val toolbarDataSource: ToolbarDataSource
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException during construction if the "userId" argument is
     * absent, so the screen cannot exist without it.
     */
    private val userId: Long =
        checkNotNull(savedStateHandle.get<Long>("userId"))
    /**
     * The role kind is resolved once, here, and never refreshed afterwards.
     */
    private val _uiState = MutableStateFlow(ProfilePublicUiState(currentUserProfile = sessionRoleUseCase.resolveRoleKind()))

    /**
     * Read-only view of the same flow that uiState exposes as mutable.
     */
    val uiStateFlow = _uiState.asStateFlow()

    /** The state as the screen writes it (sheet switches). */
    val uiState: UiStateFlow<ProfilePublicUiState>
        get() = _uiState

    init {
        getProfile()
    }

    fun clearDataDataSource() {
        viewModelScope.launch {
            // emit is a suspending call, so it needs a coroutine; emitting null clears the shared
            // title.
            toolbarDataSource.toolbarTitle.emit(null)
        }
    }

    private fun getProfile() {
        // The id is passed as its decimal string. The collecting job lives in viewModelScope and
        // is cancelled when the ViewModel is cleared.
        profileRepository.updateProfileField(userId.toString()).onEach { resource ->
            when (resource) {
                is LoadingResource -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is AvatarResult -> {
                    val userProfile = b_2.w(resource.data)
                    // Interests of the signed-in user, used to mark the shared ones
                    val currentProfileInterests = Analytics.userProfile
                        ?.let { b_2.t(it) }
                        .orEmpty()

                    // Interests also found in the signed-in user's list are marked selected and
                    // moved to the front. The sort is stable, so [a, b, c] with only b shared
                    // becomes [b, a, c]. Only social items flagged as added are kept.
                    _uiState.update { uiState ->
                        uiState.copy(
                            isLoading = false,
                            isSchoolProfile = userProfile.role == UserRole.admin,
                            userProfile = userProfile,
                            interestItems = userProfile.interests
                                .map { interest ->
                                    interest.copy(
                                        selected = currentProfileInterests.contains(interest)
                                    )
                                }
                                .sortedByDescending { it.selected },
                            socialItems = userProfile.socialItems.filter { it.isAdded },
                            isBlockSendGreeting = userProfile.greetingReceived,
                            isGreetingAvailable = userProfile.isGreetingAvailable,
                            greetingSent = userProfile.greetingReceived,
                            canCreateEvents = userProfile.canCreateEvents
                        )
                    }

                    // This runs after the state update, inside the suspending onEach block.
                    toolbarDataSource.toolbarTitle.emit(userProfile.displayName)
                }

                is ErrorResource -> {
                    // The retry lambda reruns the whole load, which starts a new collection.
                    setPendingAction { getProfile() }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Marks the error state and keeps the action to retry
    private fun setPendingAction(action: () -> Unit) {
        // lastSendToApi holds the action for the screen to invoke on retry.
        _uiState.update { it.copy(isLoading = false, isGeneralError = true, lastSendToApi = action) }
    }

    fun hideBottomSheet() {
        _uiState.value = _uiState.value.copy(
            isShowBottomSheet = false,
        )
    }

    /**
     * Same effect as hideBottomSheet.
     */
    fun hideBottomSheetView() = hideBottomSheet()

    /** After a report was sent this profile counts as reported by the user. */
    fun onReportSent() {
        _uiState.update { it.copy(isReportByCurrentUser = true) }
    }

    /** A high five that cannot be sent again shows the "already sent" sheet. */
    fun showGreetingBlocked() = showHighFivePreviouslyShipped()

    /** Switches the about-me text between its shortened and its full form. */
    fun clickShowTextButton() {
        _uiState.update { it.copy(showShortText = !it.showShortText) }
    }

    fun sendGreeting() {
        val activeUser = Analytics.userProfile
        // A null signed-in user skips this branch, because null == false is false.
        if (activeUser?.isActiveUser == false) {
            showHighFiveProfileHidden()
            return
        } else if (_uiState.value.greetingSent && !_uiState.value.isGreetingAvailable) {
            showHighFivePreviouslyShipped()
            return
        }

        if (!_uiState.value.greetingSent) {
            highFiveRepository
                .sendGreeting(userId.toString())
                .onEach { resource ->
                    when (resource) {
                        is LoadingResource -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }

                        is AvatarResult -> {
                            // Success closes any open sheet and reloads, so greetingSent and
                            // availability come from the fresh profile.
                            hideBottomSheet()
                            getProfile()
                        }

                        is ErrorResource -> {
                            setPendingAction {
                                // The retry lambda calls sendGreeting again, so all the checks
                                // above run again.
                                sendGreeting()
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun showHighFivePreviouslyShipped() {
        hideBottomSheet()

        // isBlockSendGreeting is set here as well, in addition to choosing the sheet type.
        _uiState.value = _uiState.value.copy(
            isShowBottomSheet = true,
            isBlockSendGreeting = true,
            bottomSheetViewTypeState = BottomSheetViewTypeState.HIGH_FIVE_PREVIOUSLY_SHIPPED_VIEW
        )
    }

    fun showHighFiveProfileHidden() {
        hideBottomSheet()

        _uiState.value = _uiState.value.copy(
            isShowBottomSheet = true,
            bottomSheetViewTypeState = BottomSheetViewTypeState.HIGH_FIVE_PROFILE_HIDDEN_VIEW
        )
    }

}
