/*
 * Wraps the ProfileEditBottomSheet composable in a class with a composable invoke operator, so an
 * instance can be called like a function. Every argument is passed through unchanged by name, and
 * the wrapper adds no state or logic. Its parameter list must be kept in step with
 * ProfileEditBottomSheet's.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditBottomSheetViewTypeState

class ProfileEditBottomSheet3() {
    @Composable
    operator fun invoke(
        viewType : ProfileEditBottomSheetViewTypeState,
        onPhotoPick: () -> Unit,
        onPhotoCancel: () -> Unit,
        onPhotoDelete: () -> Unit,
        onRemoveItem: () -> Unit,
        onRemoveAddress: () -> Unit,
        onRemoveDescription: () -> Unit,
        onRemoveInterests: () -> Unit
    ){
        ProfileEditBottomSheet(
            viewType = viewType,
            onPhotoPick = onPhotoPick,
            onPhotoCancel = onPhotoCancel,
            onPhotoDelete = onPhotoDelete,
            onRemoveItem = onRemoveItem,
            onRemoveAddress = onRemoveAddress,
            onRemoveDescription = onRemoveDescription,
            onRemoveInterests = onRemoveInterests
        )
    }
}
