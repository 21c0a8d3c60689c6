/*
 * Saves the user's consent to be shown on the map and reports whether the shared profile marks the
 * user as an adult. On a successful update, the returned profile replaces Analytics.userProfile,
 * which isAdultUser and other screens read. The dialog's hide callback then runs on the main
 * thread.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.profile.UserProfileUpdateModel
import app.usecase.ProfileUseCase
import extensions.isTrue
import resource.onError
import resource.onSuccess

class MapAgreementVisibilityOnMapViewModel(
    private val profileRepository: ProfileUseCase,
) : ViewModel() {
    /**
     * Sends userMapConsent = true, with false as updateProfile's second argument. The caller's
     * hide callback runs only after a success.
     */
    fun updateUserHasAgreementShowInMaps(hideMapAgreementDialog: () -> Unit) {
        profileRepository
            .updateProfile(UserProfileUpdateModel(userMapConsent = true), false)
            .onEach { response ->
                response.onSuccess { profile ->
                    Analytics.userProfile = profile
                    // Launched on Dispatchers.Main so that the UI callback runs on the main
                    // thread, whatever context emits the response.
                    viewModelScope.launch(Dispatchers.Main) { hideMapAgreementDialog() }
                }
                // On failure the update is sent again after a pause
                response.onError {
                    delay(5000)
                    // Each retry starts a fresh collection in viewModelScope. Attempts therefore
                    // repeat every 5000 ms until one succeeds or the view model's scope is
                    // cancelled.
                    updateUserHasAgreementShowInMaps(hideMapAgreementDialog)
                }
            }
            .launchIn(viewModelScope)
    }

    /** Whether the signed-in user is an adult (the profile's is_adult); unknown counts as not adult. */
    fun isAdultUser(): Boolean = Analytics.userProfile?.dashboardData?.isAdultStudent.isTrue()
}
