/*
 * Renders a preview of ToolbarView with a sample notification count and a no-op click handler.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ToolbarPreview() {
    ToolbarView(
        notificationCount = 92,
        onNotificationClick = ToolbarPreview1
    )
}
