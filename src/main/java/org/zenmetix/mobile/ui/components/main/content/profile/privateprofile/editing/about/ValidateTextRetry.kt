/*
 * Retry for a failed text check: reruns validateText, which reads the current text.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

internal class ValidateTextRetry(
    private val viewModel: ProfileEditingAboutMeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.validateText()
    }
}
