/*
 * Finds one social entry in the globally held user profile by the "socialId" navigation argument,
 * exposes it through a read-only state flow, and pushes its name into the shared toolbar title.
 * Sending an update collects the repository flow. An error result sets a general error flag and
 * stores a retry closure. A success result writes the returned profile back to the global holder
 * and flags the send as done.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition

import android.support.v4.media.session.b_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.profile.UserProfileModel as ParticipantItem
import app.profile.UserProfileUpdateModel
import resource.ErrorResource
import resource.AvatarResult as SuccessResource
import app.usecase.ProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.state.ProfileEditingSocialDefinitionUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

class ProfileEditingSocialDefinitionViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ProfileUseCase,
    private val toolbarDataSource: ToolbarDataSource
): ViewModel() {

    private val mutableUiState = MutableStateFlow(ProfileEditingSocialDefinitionUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * checkNotNull throws IllegalStateException when the "socialId" argument is missing, so this
     * screen must be opened with it.
     */
    val socialId = checkNotNull(savedStateHandle.get<Long>("socialId"))

    /**
     * Null when no profile is held or when no entry has a matching itemId. It is computed once at
     * construction, so later profile changes don't refresh it.
     */
    val socialItem = Analytics.userProfile?.let { participant ->
        b_2.v(participant).firstOrNull { it.itemId == socialId }
    }

    init {
        // Property initializers run before init, so socialItem is already resolved here.
        mutableUiState.update { currentState ->
            currentState.copy(
                socialItem = socialItem
            )
        }
        setSocialsToolbarName(socialItem?.socialName)
    }

    fun setSocialsToolbarName(socialsName: String?) {
        // emit is a suspending call, so it is launched in viewModelScope.
        viewModelScope.launch {
            toolbarDataSource.toolbarTitle.emit(
                socialsName
            )
        }
    }

    fun sendUserBody(userBody: UserProfileUpdateModel) {
        // Each call starts a separate collection in viewModelScope, and nothing cancels earlier
        // ones.
        val flow = repository.updateProfile(
            userUpdate = userBody,
            hasRole = false
        )

        flow.onEach { resource ->
            if(resource is ErrorResource) {
                // The lambda parameter shadows the flow's name and holds the current state value.
                // The retry closure captures the same userBody, so a retry resends it unchanged.
                mutableUiState.update { mutableUiState ->
                    mutableUiState.copy(
                        isLoading = false,
                        isGeneralError = true,
                        lastSendToApi = {
                            sendUserBody(userBody)
                        }
                    )
                }
            }

            if(resource is SuccessResource) {
                // This unchecked cast throws ClassCastException if the data is another type. It
                // replaces the shared profile that socialItem was read from.
                Analytics.userProfile = resource.data as ParticipantItem
                mutableUiState.update { it.copy(sendCorrect = true) }
            }
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        setSocialsToolbarName(null)
    }

}
