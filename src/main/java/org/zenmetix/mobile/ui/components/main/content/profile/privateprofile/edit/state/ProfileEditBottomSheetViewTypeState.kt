package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.ChangePhotoBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.RemoveAddressBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.RemoveDescriptionBottomSheet
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.RemoveInterestsBottomSheet

/** Which sheet the profile edit screen shows: the photo choice or one of the removal confirmations. */
enum class ProfileEditBottomSheetViewTypeState {
    CHANGE_PHOTO_VIEW,
    REMOVE_ADDRESS,
    REMOVE_DESCRIPTION,
    REMOVE_INTERESTS;

    /** The sheet body of this type; "back" on a removal sheet dismisses it. */
    @Composable
    fun Content(
        onGalleryClick: () -> Unit,
        onCameraClick: () -> Unit,
        onRemovePhoto: () -> Unit,
        onDismiss: () -> Unit,
        onRemoveAddress: () -> Unit,
        onRemoveAboutMe: () -> Unit,
        onRemoveInterests: () -> Unit,
    ) {
        when (this) {
            CHANGE_PHOTO_VIEW -> ChangePhotoBottomSheet(
                onClickOpenGallery = onGalleryClick,
                onClickOpenCamera = onCameraClick,
                onClickRemovePhoto = onRemovePhoto
            )
            REMOVE_ADDRESS -> RemoveAddressBottomSheet(onClickBack = onDismiss, onClickRemove = onRemoveAddress)
            REMOVE_DESCRIPTION -> RemoveDescriptionBottomSheet(onClickBack = onDismiss, onClickRemove = onRemoveAboutMe)
            REMOVE_INTERESTS -> RemoveInterestsBottomSheet(onClickBack = onDismiss, onClickRemove = onRemoveInterests)
        }
    }
}
