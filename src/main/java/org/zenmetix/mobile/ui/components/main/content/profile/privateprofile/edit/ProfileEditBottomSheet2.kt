/*
 * Renders one of four profile-edit bottom sheet bodies inside a full-width column, choosing it
 * from the given view type. The caller always supplies every callback, and each branch passes on
 * only the ones its sheet accepts. The three photo callbacks reach only the photo sheet, and
 * onRemoveItem is shared by the three removal sheets. Because invoke is an extension on
 * ColumnScope, it can only be called from inside a Column content block.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.ChangePhotoBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.RemoveAddressBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.RemoveDescriptionBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.RemoveInterestsBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditBottomSheetViewTypeState

class ProfileEditBottomSheet2 {
    @Composable
    operator fun ColumnScope.invoke(
        viewType : ProfileEditBottomSheetViewTypeState,
        onPhotoPick: () -> Unit,
        onPhotoCancel: () -> Unit,
        onPhotoDelete: () -> Unit,
        onRemoveItem: () -> Unit,
        onRemoveAddress: () -> Unit,
        onRemoveDescription: () -> Unit,
        onRemoveInterests: () -> Unit
    ){
        // fillMaxWidth makes whichever sheet is picked span the full width of its parent.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Callbacks that the chosen branch does not take are dropped for that view type. For
            // example, REMOVE_ADDRESS never uses onRemoveDescription or the photo callbacks.
            when(viewType) {
                ProfileEditBottomSheetViewTypeState.CHANGE_PHOTO_VIEW -> ChangePhotoBottomSheet(
                    onPhotoPick = onPhotoPick,
                    onPhotoCancel = onPhotoCancel,
                    onPhotoDelete = onPhotoDelete
                )
                ProfileEditBottomSheetViewTypeState.REMOVE_ADDRESS -> RemoveAddressBottomSheet(
                    onRemoveItem = onRemoveItem,
                    onRemoveAddress = onRemoveAddress
                )
                ProfileEditBottomSheetViewTypeState.REMOVE_DESCRIPTION -> RemoveDescriptionBottomSheet(
                    onRemoveItem = onRemoveItem,
                    onRemoveDescription = onRemoveDescription
                )
                ProfileEditBottomSheetViewTypeState.REMOVE_INTERESTS -> RemoveInterestsBottomSheet(
                    onRemoveItem = onRemoveItem,
                    onRemoveInterests = onRemoveInterests,
                )
            }
        }
    }
}
