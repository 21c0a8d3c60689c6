/*
 * Composable wrapper whose invoke passes its thirteen arguments straight to
 * ProfileEditContentView, adding no state or logic.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditUiState

class ProfileEditContentView14 {
    @Composable
    operator fun invoke(
        navigator: NavHostController,
        uiState: ProfileEditUiState,
        onBack: () -> Unit,
        onNameChange: (String?) -> Unit,
        onPhotoClick: () -> Unit,
        onAddressClick: () -> Unit,
        onDescriptionClick: () -> Unit,
        onInterestsClick: () -> Unit,
        onSave: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onRemovePhoto: () -> Unit,
        onRemoveAddress: () -> Unit,
    ){
        // The arguments are passed by position, so their order must match ProfileEditContentView's
        // parameter declaration exactly. Many of them share the type () -> Unit, so a reordering
        // on either side would silently swap callbacks and still compile.
        ProfileEditContentView(
            navigator,
            uiState,
            onBack,
            onNameChange,
            onPhotoClick,
            onAddressClick,
            onDescriptionClick,
            onInterestsClick,
            onSave,
            onDismiss,
            onCancel,
            onRemovePhoto,
            onRemoveAddress
        )
    }
}
