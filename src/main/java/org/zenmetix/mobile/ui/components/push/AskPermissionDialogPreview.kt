/*
 * Renders AskPermissionDialog in the design preview with empty callbacks, so taps do nothing.
 */
package org.zenmetix.mobile.ui.components.push

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AskPermissionDialogPreview() {
    AskPermissionDialog(
        onClickCancel = {},
        onClickShowAsk = {}
    )
}
