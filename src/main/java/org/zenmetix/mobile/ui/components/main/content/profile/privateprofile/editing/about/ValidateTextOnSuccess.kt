/*
 * Once the text check passes, sends the about-me text as a profile update and handles each result
 * through SendUserBodyResult.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import androidx.lifecycle.viewModelScope
import app.profile.UserProfileUpdateModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ValidateTextOnSuccess(
    private val viewModel: ProfileEditingAboutMeViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The text is read from uiState when the check answers, and a retry resends this same
        // profile object.
        val profile = UserProfileUpdateModel(
            aboutMe = viewModel.uiState.value.aboutMe
        )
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
