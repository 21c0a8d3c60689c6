/*
 * Runs one profile update through the repository and folds its results into the view model's
 * state. invoke collects the flow from updateProfile in viewModelScope, so collection stops when
 * the view model is cleared, and Loading or unknown results change nothing. An error clears
 * isLoading and stores a fresh action with the same body as lastSendToApi, so invoking that value
 * repeats the same request.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social

import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.profile.UserProfileUpdateModel
import analytics.Analytics
import android.support.v4.media.session.b_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

// Sends the profile update; on error it stores itself in the state so the request can be retried.
class ProfileEditingSocialListViewModelSendUserBodyAction(
    private val viewModel: ProfileEditingSocialListViewModel,
    private val body: UserProfileUpdateModel
) : () -> Unit {

    /**
     * Each call starts a new collection, so calling it twice sends the request twice.
     */
    override fun invoke() {
        viewModel.repository
            .updateProfile(body, false)
            .onEach { resource ->
                when (resource) {
                    is Loading -> {}
                    is ErrorResource -> {
                        viewModel.mutableState.update {
                            it.copy(
                                isLoading = false,
                                lastSendToApi = ProfileEditingSocialListViewModelSendUserBodyAction(
                                    viewModel = viewModel,
                                    body = body
                                )
                            )
                        }
                    }

                    is AvatarResult -> {
                        // The returned profile replaces the cached one before the list is rebuilt,
                        // so later reads of Analytics.userProfile, such as updateError, see the
                        // saved links.
                        Analytics.userProfile = resource.data
                        viewModel.mutableState.update {
                            it.copy(
                                socialItems = b_2.v(resource.data)
                            )
                        }
                    }

                    else -> {}
                }
            }.launchIn(viewModel.viewModelScope)
    }
}
