/*
 * Renders RemoveAddressBottomSheet in the IDE preview with empty lambdas, so tapping back or
 * remove does nothing there.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview("RemoveAddressBottomSheet.preview")
@Composable
fun RemoveAddressBottomSheetPreview() {
    RemoveAddressBottomSheet(
        onClickBack = {},
        onClickRemove =  {},
    )
}
