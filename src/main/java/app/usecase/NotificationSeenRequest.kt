package app.usecase

import app.notification.NotificationType2

/** Which list "mark all as seen" applies to. */
data class NotificationSeenRequest(
    val notificationType: NotificationType2,
)
