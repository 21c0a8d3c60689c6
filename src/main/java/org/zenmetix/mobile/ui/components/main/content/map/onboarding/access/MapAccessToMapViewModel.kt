/*
 * Drives a screen where a user grants map access, keeping one UI state that the screen reads
 * through a read-only view. On creation it loads the children with consent, but only for the
 * parent role. The consent toggle runs a chain of flow-returning calls: a profile update, then
 * possibly a map consent status check, then possibly fetchChildren. Each step starts only after
 * the one before it succeeds. Any error sets the general error flag and stores the failed call as
 * a retry action.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapAccessToMapUiState
import app.profile.UserProfileUpdateModel
import resource.ErrorResource
import resource.Loading
import resource.AvatarResult as Success
import app.usecase.ChildrenUseCase
import app.usecase.ChildrenUseCase2
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase
import db.UserRole
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.toMapUserItemModel

class MapAccessToMapViewModel(
    private val userRepository: ProfileUseCase,
    private val parentRepository: ChildrenUseCase2,
    private val consentRepository: ChildrenUseCase,
    val userInfoProvider: SessionRoleUseCase,
    private val mapRepository: ProfileUseCase,
) : ViewModel() {

    /**
     * Every handler writes through update, which replaces the state with a copy, so fields that a
     * handler does not name keep their values.
     */
    val uiStateFlow = MutableStateFlow(MapAccessToMapUiState())

    val uiState: StateFlow<MapAccessToMapUiState> = uiStateFlow.asStateFlow()

    init {
        getParentChildren()
    }

    private fun getParentChildren() {
        // For any other role no request is made and the list keeps its initial value.
        if (userInfoProvider.resolveRoleKind() == UserRole.parent) {
            parentRepository.loadChildrenFiltered(consent = true).onEach { resource ->
                when (resource) {
                    is ErrorResource -> {
                        // The stored retry runs the role check and the whole load again.
                        uiStateFlow.setNavigation { getParentChildren() }
                    }
                    is Loading -> {
                        uiStateFlow.update { it.copy(isLoading = true) }
                    }
                    is Success -> {
                        uiStateFlow.update {
                            // Items are mapped first and hidden ones dropped, so three children
                            // with one hidden give a list of two.
                            it.copy(
                                isLoading = false,
                                listMapUserItemModel = resource.data.map { it.toMapUserItemModel() }.filterNot { item -> item.isHidden },
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun updateUserHasAgreementShowInMaps(hasAgreement: Boolean) {
        // Loading is set before the request so progress shows even before the flow emits Loading.
        uiStateFlow.update { it.copy(isLoading = true) }
        userRepository.updateProfile(UserProfileUpdateModel(userMapConsent = hasAgreement), false)
            .onEach { resource ->
                when (resource) {
                    is ErrorResource -> {
                        uiStateFlow.setNavigation { updateUserHasAgreementShowInMaps(hasAgreement) }
                    }
                    is Loading -> {
                        uiStateFlow.update { it.copy(isLoading = true) }
                    }
                    is Success -> {
                        val profile = resource.data
                        // The returned profile is stored in a global, replacing any earlier value
                        // on every success.
                        Analytics.userProfile = profile
                        // A null userMapAllowed counts as not allowed.
                        val userShowInMap = profile.userMapAllowed == true
                        // Only an agreement the profile does not yet reflect goes on to the status
                        // check, e.g. hasAgreement true with userMapAllowed null. Declining, or an
                        // agreement already applied, finishes here.
                        if (hasAgreement && !userShowInMap) {
                            getMapConsentStatus()
                        } else {
                            uiStateFlow.update { it.copy(isLoading = false, isUserProfileSuccessUpdate = true) }
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun getMapConsentStatus() {
        // Loading emissions are ignored here because isLoading is still true from the profile
        // update.
        mapRepository.getMapConsentStatus().onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    uiStateFlow.setNavigation { getMapConsentStatus() }
                }
                is Loading -> { }
                is Success -> {
                    // A null status leads to sendRequestMapConsent. Any non-null status ends the
                    // chain as a success.
                    if (resource.data.status == null) {
                        sendRequestMapConsent()
                    } else {
                        uiStateFlow.update { it.copy(isLoading = false, isUserProfileSuccessUpdate = true) }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendRequestMapConsent() {
        // The data returned on success is not read; success only marks the update as done.
        consentRepository.fetchChildren().onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    uiStateFlow.setNavigation { sendRequestMapConsent() }
                }
                is Loading -> { }
                is Success -> {
                    uiStateFlow.update { it.copy(isLoading = false, isUserProfileSuccessUpdate = true) }
                }
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        // Shows the general error and keeps the failed call so it can be retried.
        private fun MutableStateFlow<MapAccessToMapUiState>.setNavigation(action: () -> Unit) {
            update {
                it.copy(isLoading = false, isGeneralError = true, lastSendToApi = action)
            }
        }
    }
}
