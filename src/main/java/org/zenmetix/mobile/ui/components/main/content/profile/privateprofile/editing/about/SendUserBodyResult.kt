package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import app.profile.UserProfileUpdateModel
import app.result.ResultCollector

internal class SendUserBodyResult(
    private val viewModel: ProfileEditingAboutMeViewModel,
    private val profile: UserProfileUpdateModel
) {
    /**
     * Both handlers are registered on every result. Success caches the profile, and error keeps
     * the profile for a retry.
     */
    operator fun invoke(result: ResultCollector) {
        result.onSuccess(
            SendUserBodyOnSuccess(
                viewModel = viewModel
            )
        )
        result.onError(
            SendUserBodyOnError(
                viewModel = viewModel,
                profile = profile
            )
        )
    }
}
