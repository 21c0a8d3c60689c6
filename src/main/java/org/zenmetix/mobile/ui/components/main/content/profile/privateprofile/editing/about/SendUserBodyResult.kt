/*
 * Routes each profile update result to a success handler and an error handler, creating fresh ones
 * per result; the first send and its retry both end here.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import app.profile.UserProfileUpdateModel
import app.profile.UserProfileModel
import resource.Resource
import resource.onError
import resource.onSuccess

internal class SendUserBodyResult(
    private val viewModel: ProfileEditingAboutMeViewModel,
    private val profile: UserProfileUpdateModel
) {
    operator fun invoke(result: Resource<UserProfileModel>) {
        result.onSuccess(
            SendUserBodyOnSuccess(
                viewModel = viewModel
            )
        )
        // Only the error side gets the profile, which it needs to build a retry.
        result.onError(
            SendUserBodyOnError(
                viewModel = viewModel,
                profile = profile
            )
        )
    }
}
