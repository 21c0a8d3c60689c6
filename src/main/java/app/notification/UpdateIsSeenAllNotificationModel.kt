/*
 * Carries the counts and the seen flag from a bulk seen-state update.
 */
package app.notification

data class UpdateIsSeenAllNotificationModel(
    val updatedSeenCount: Int,
    val notificationType: String,
    val isSeen: Boolean,
    val unreadNotificationsCount: Int,
    val unreadMessagesCount: Int
)
