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
import resource.LoadingResource
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase
import user.UserRole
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
     * Construction fails with IllegalStateException when the "userId" argument is absent, so every
     * later call can rely on it.
     */
    private val userId: Long =
        checkNotNull(savedStateHandle.get<Long>("userId"))
    /**
     * The role kind is resolved once and does not change when the profile reloads.
     */
    private val _uiState = MutableStateFlow(ProfilePublicUiState(roleKind = sessionRoleUseCase.resolveRoleKind()))

    val uiStateFlow = _uiState.asStateFlow()

    init {
        getProfile()
    }

    /**
     * emit suspends, so it runs in a coroutine; null clears the toolbar title.
     */
    fun clearDataDataSource() {
        viewModelScope.launch {
            toolbarDataSource.toolbarTitle.emit(null)
        }
    }

    private fun getProfile() {
        // Each call starts a separate collection that lives until the ViewModel is cleared.
        profileRepository.updateProfileField(userId.toString()).onEach { resource ->
            when (resource) {
                is LoadingResource -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is AvatarResult -> {
                    val userProfile = b_2.w(resource.data)
                    // Interests of the signed-in user, used to mark the shared ones
                    val currentProfileInterests = app.AppGraph.currentUserProfile
                        ?.let { b_2.t(it) }
                        .orEmpty()

                    // sortedByDescending on a Boolean puts shared interests first and keeps the
                    // original order within each group, e.g. [A, B, C] with only B shared becomes
                    // [B, A, C]. With no signed-in profile, none are marked.
                    _uiState.update { uiState ->
                        uiState.copy(
                            isLoading = false,
                            isAdmin = userProfile.role == UserRole.admin,
                            user = userProfile,
                            interests = userProfile.interests
                                .map { interest ->
                                    interest.copy(
                                        isPreselected = currentProfileInterests.contains(interest)
                                    )
                                }
                                .sortedByDescending { it.isPreselected },
                            socialItems = userProfile.socialItems.filter { it.isAdded },
                            isBottomSheetSealed = userProfile.greetingReceived,
                            isGreetingAvailable = userProfile.isGreetingAvailable,
                            greetingSent = userProfile.greetingReceived,
                            canCreateEvents = userProfile.canCreateEvents
                        )
                    }

                    toolbarDataSource.toolbarTitle.emit(userProfile.displayName)
                }

                is ErrorResource -> {
                    // The retry re-runs the whole load, collecting a new flow in viewModelScope.
                    setPendingAction { getProfile() }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Marks the error state and keeps the action to retry
    private fun setPendingAction(action: () -> Unit) {
        _uiState.update { it.copy(isLoading = false, isError = true, pendingUiAction = action) }
    }

    fun hideBottomSheet() {
        _uiState.value = _uiState.value.copy(
            isBottomSheetVisible = false,
        )
    }

    fun sendGreeting() {
        val activeUser = app.AppGraph.currentUserProfile
        // Only an explicit false blocks sending; a null current profile falls through to the
        // checks below.
        if (activeUser?.isActiveUser == false) {
            showHighFiveProfileHidden()
            return
        } else if (_uiState.value.greetingSent && !_uiState.value.isGreetingAvailable) {
            showHighFivePreviouslyShipped()
            return
        }

        // When a greeting was already sent but is still available, no request is made and no sheet
        // is shown.
        if (!_uiState.value.greetingSent) {
            highFiveRepository
                .sendGreeting(userId.toString())
                .onEach { resource ->
                    when (resource) {
                        is LoadingResource -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }

                        is AvatarResult -> {
                            hideBottomSheet()
                            // Reloads the profile so the greeting flags and the sealed state
                            // reflect the sent greeting.
                            getProfile()
                        }

                        is ErrorResource -> {
                            setPendingAction {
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

        _uiState.value = _uiState.value.copy(
            isBottomSheetVisible = true,
            isBottomSheetSealed = true,
            bottomSheetViewType = BottomSheetViewTypeState.HIGH_FIVE_PREVIOUSLY_SHIPPED_VIEW
        )
    }

    private fun showHighFiveProfileHidden() {
        hideBottomSheet()

        _uiState.value = _uiState.value.copy(
            isBottomSheetVisible = true,
            bottomSheetViewType = BottomSheetViewTypeState.HIGH_FIVE_PROFILE_HIDDEN_VIEW
        )
    }

}
