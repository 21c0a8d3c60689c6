/*
 * Switches the edit screen's bottom sheet to the change-photo view and sets backToPreviousView to
 * true, by updating the view model's UI state flow.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditBottomSheetViewTypeState

internal class ChangePhotoStateAction(
    private val receiver: ProfileEditViewModel,
) : () -> Unit {
    override fun invoke() {
        // update applies the copy atomically, and copy keeps every other field as it was.
        receiver._uiState.update { currentState ->
            currentState.copy(
                backToPreviousView = true,
                profileEditBottomSheetViewTypeState = ProfileEditBottomSheetViewTypeState.CHANGE_PHOTO_VIEW
            )
        }
    }
}
