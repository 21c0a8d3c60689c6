/*
 * Repeats a failed profile update with the stored profile and hasRole = false, as the first send
 * does. Each result goes back through SendUserBodyResult, so another failure stores a new retry of
 * the same kind.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import androidx.lifecycle.viewModelScope
import app.profile.UserProfileUpdateModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SendUserBodyRetry(
    private val viewModel: ProfileEditingAboutMeViewModel,
    private val profile: UserProfileUpdateModel
) : () -> Unit {
    override fun invoke() {
        viewModel.profileUseCase.updateProfile(
            userUpdate = profile,
            hasRole = false
        ).onEach {
            SendUserBodyResult(
                viewModel = viewModel,
                profile = profile
            )(it)
        }.launchIn(viewModel.viewModelScope)
    }
}
