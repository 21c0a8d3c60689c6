/*
 * Save callback that runs onSave first, then calls lastSendToApi on the captured ui state
 * instance.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditUiState

class ProfileEditContentView5(
    private val onSave: () -> Unit,
    private val uiState: ProfileEditUiState
) : () -> Unit {
    override fun invoke() {
        onSave()
        uiState.lastSendToApi()
    }
}
