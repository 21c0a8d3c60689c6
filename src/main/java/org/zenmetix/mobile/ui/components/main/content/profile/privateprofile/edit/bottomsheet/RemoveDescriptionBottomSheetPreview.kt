/*
 * Shows RemoveDescriptionBottomSheet in the Compose preview pane, passing empty lambdas so back
 * and remove taps have no effect.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview("RemoveDescriptionBottomSheet.preview")
@Composable
fun RemoveDescriptionBottomSheetPreview() {
    RemoveDescriptionBottomSheet(
        onClickBack = {},
        onClickRemove =  {},
    )
}
