/*
 * Renders ProfileEditContentView with a default ProfileEditUiState, a fresh nav controller and a
 * do-nothing callback for every event, so the layout can be drawn without a view model.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditUiState

@Composable
private fun ProfileEditContentViewPreview() {
    // Each callback is a separate singleton object; onErrorDetailChanged takes the
    // string-accepting variant to match its parameter type.
    ProfileEditContentView(
        appNavigator = rememberNavController(),
        uiState = ProfileEditUiState(),
        onBack = PreviewNoOpAction1,
        onErrorDetailChanged = PreviewStringAction,
        onTakePhoto = PreviewNoOpAction3,
        onOpenGallery = PreviewNoOpAction4,
        onChangeDataClick = PreviewNoOpAction5,
        onDeactivateProfileClick = PreviewNoOpAction6,
        onAddNewInterestClick = PreviewNoOpAction7,
        onAddAddressClick = PreviewNoOpAction8,
        onChangePhoneClick = PreviewNoOpAction9,
        onChangeEmailClick = PreviewNoOpAction10,
        onDeactivateProfileClickInCardUtils = PreviewNoOpAction11,
    )
}
