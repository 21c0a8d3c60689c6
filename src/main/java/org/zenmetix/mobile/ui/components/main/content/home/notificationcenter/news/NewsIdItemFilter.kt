package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import app.notification.NotificationItemModel

/**
 * Matches only the item whose notificationId equals newsId.
 */
private class NewsIdItemFilter(private val newsId: Long) : Function1<NotificationItemModel, Boolean> {
    override fun invoke(item: NotificationItemModel): Boolean = item.notificationId == newsId
}
