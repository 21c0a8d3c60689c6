/*
 * Keeps the state for the social-links editing list. At construction the list is filled from
 * Analytics.userProfile through b_2.v, and saves go to a send action that writes back into
 * mutableState. uiState is a read-only view of that same flow, so the screen sees every update
 * made here or by the action.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social

import analytics.Analytics
import android.support.v4.media.session.b_2
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.state.ProfileEditingSocialListUiState
import app.usecase.ProfileUseCase
import app.profile.UserProfileUpdateModel

class ProfileEditingSocialListViewModel(
    val repository: ProfileUseCase
) : ViewModel() {

    val mutableState =
        MutableStateFlow(ProfileEditingSocialListUiState())

    val uiState: StateFlow<ProfileEditingSocialListUiState> = mutableState.asStateFlow()

    init {
        updateError()
    }

    /**
     * Reads the cached profile instead of calling the repository. With no profile cached, the list
     * becomes empty and the other state fields keep their values.
     */
    fun updateError() {
        mutableState.update {
            it.copy(
                socialItems = Analytics.userProfile?.let { profile -> b_2.v(profile) } ?: emptyList()
            )
        }
    }

    /** Saves [body] (a cleared link) and shows the saved profile's links. */
    fun sendUserBody(body: UserProfileUpdateModel) {
        ProfileEditingSocialListViewModelSendUserBodyAction(viewModel = this, body = body)()
    }
}
