/*
 * Shows NotificationTabContent in the Compose tooling preview with a throwaway NavController, a
 * state holding three copies of one sample notification with the banner flag on, and callbacks
 * that do nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import app.notification.SampleNotificationHolder
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState

/**
 * Preview only: three sample items with the permission banner shown.
 */
@Preview
@Composable
private fun NotificationTabViewPreview() {
    // Arguments are passed by position, so their order must follow NotificationTabContent's
    // parameter list. Every lambda is empty, so taps in the preview have no effect.
    NotificationTabContent(
        rememberNavController(),
        NotificationTabUiState(
            listNotifications = listOf(
                SampleNotificationHolder.sampleNotification,
                SampleNotificationHolder.sampleNotification,
                SampleNotificationHolder.sampleNotification,
            ),
            showBanner = true,
        ),
        { },
        { },
        { _, _, _ -> },
        { },
        { },
        true,
        { },
        { _ -> },
        { },
    )
}
