/*
 * Hands each text-check result to both handlers: success goes on to send the profile, while an
 * error becomes either a field message or a general error.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import resource.Resource
import resource.onError
import resource.onSuccess

internal class ValidateTextCollector(
    private val viewModel: ProfileEditingAboutMeViewModel
) {
    operator fun invoke(result: Resource<String>) {
        result.onSuccess(
            ValidateTextOnSuccess(
                viewModel = viewModel
            )
        )
        result.onError(
            ValidateTextOnError(
                viewModel = viewModel
            )
        )
    }
}
