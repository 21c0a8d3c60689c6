package org.zenmetix.mobile.ui.components.regulations.acceptance

import analytics.Analytics
import app.profile.UserProfileModel
import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading

/**
 * Handles each result of RegulationsAcceptanceViewModel.updateUserProfile.
 */
internal class RegulationsAcceptanceUpdateUserProfileAction(
    private val viewModel: RegulationsAcceptanceViewModel
) : suspend (Any?) -> Unit {

    override suspend fun invoke(item: Any?) {
        // Only ErrorResource, Loading and AvatarResult are handled. Any other type falls through and
        // changes nothing.
        when (item) {
            // An error clears isLoading and keeps the rest of the current state.
            is ErrorResource -> viewModel.uiStateFlow.update { it.copy(isLoading = false) }
            // Loading sets isLoading and keeps the checkbox and sent flag from the current state.
            is Loading -> viewModel.uiStateFlow.update { it.copy(isLoading = true) }
            is AvatarResult<*> -> {
                // The profile is stored before the state reports success. The update then clears
                // loading, sets isSuccessSend and keeps the checkbox.
                Analytics.userProfile = item.data as UserProfileModel
                viewModel.uiStateFlow.update { it.copy(isLoading = false, isSuccessSend = true) }
            }
        }
    }
}
