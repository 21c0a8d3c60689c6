/*
 * Suspending step that reads backToPreviousView from the ui state captured at construction. It
 * pops the navigation back stack once only when that flag is true, and otherwise does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditUiState

class ProfileEditContentView3(
    private val uiState: ProfileEditUiState,
    private val navigator: NavController
) {
    suspend operator fun invoke() {
        if(uiState.backToPreviousView) {
            navigator.popBackStack()
        }
    }
}
