/*
 * The returned profile replaces the cached one, so a newly created ViewModel seeds its field from
 * it; then aboutMeIsOk is set.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import analytics.Analytics
import app.profile.UserProfileModel
import kotlinx.coroutines.flow.update

internal class SendUserBodyOnSuccess(
    private val viewModel: ProfileEditingAboutMeViewModel
) : (UserProfileModel) -> Unit {
    override fun invoke(profile: UserProfileModel) {
        Analytics.userProfile = profile
        viewModel.mutableUiState.update { it.copy(aboutMeIsOk = true) }
    }
}
