/*
 * Page number plus type, priority and seen filters that fetchNotificationPage hands to
 * NotificationListFlow.
 */
package app.usecase

import app.notification.NotificationPriority
import app.notification.NotificationType2

data class NotificationQuery(
    val pageNumber: Int,
    val notificationType: NotificationType2,
    val priority: NotificationPriority?,
    val isSeen: Boolean?,
)
