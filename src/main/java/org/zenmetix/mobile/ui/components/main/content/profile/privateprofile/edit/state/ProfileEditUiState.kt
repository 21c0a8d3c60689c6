package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state

import app.profile.Interest
import app.profile.UserProfile

/**
 * Update with copy(). Defaults describe an idle screen: not loading, no error, no bottom sheet, no
 * profile data, and a lastSendToApi that does nothing.
 */
data class ProfileEditUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    /**
    // General UI
     */
    val lastSendToApi: () -> Unit = {},
    /**
    // Profile Photo Image
     */
    val imageUri: String? = null,
    /**
    // Profile user data
     */
    val userProfileItemModel: UserProfile? = null,
    /**
    // Profile details social services
     */
    val socialItems: List<Any>? = null,
    /**
    // Profile details interest
     */
    val interestItems: List<Interest>? = null,

    /**
    // Profile bottom sheet
     */
    val isShowBottomSheet: Boolean = false,
    val backToPreviousView: Boolean = false,
    val profileEditBottomSheetViewTypeState: ProfileEditBottomSheetViewTypeState =
        ProfileEditBottomSheetViewTypeState.CHANGE_PHOTO_VIEW
)
