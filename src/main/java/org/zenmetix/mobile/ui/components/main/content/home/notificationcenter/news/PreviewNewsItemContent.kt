/*
 * Compose preview that renders NewsItem with the sample notification from
 * SampleNotificationHolder.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.runtime.Composable
import app.notification.SampleNotificationHolder

@Composable
private fun PreviewNewsItem() {
    NewsItem(
        item = SampleNotificationHolder.sampleNotification
    )
}
