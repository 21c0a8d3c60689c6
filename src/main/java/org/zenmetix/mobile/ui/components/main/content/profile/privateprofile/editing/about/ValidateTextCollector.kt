package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import app.result.ResultCollector

internal class ValidateTextCollector(
    private val viewModel: ProfileEditingAboutMeViewModel
) {
    /**
     * Success leads to the save request. ValidateTextOnError routes errors by status code.
     */
    operator fun invoke(result: ResultCollector) {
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
