/*
 * Describes one notification as an immutable value. Sender, content, code and type fields are
 * required, while priority, owner, confirmation and consent details are nullable. Both confirmedBy
 * and consentRequestClosedBy reuse NotificationDecisionUser for the acting user.
 */
package app.notification

data class NotificationItemModel(
    val notificationId: Long,
    val senderId: Long,
    val userImageUrl: String,
    val userName: String,
    val content: String,
    val time: String,
    val isNew: Boolean,
    val senderClassType: String,
    val eventType: NotificationType,
    val priorityType: NotificationPriority?,
    val objectId: Long?,
    val eventOwnerUserId: Long?,
    val eventOwnerUserType: String?,
    val longMessage: String?,
    val title: String?,
    val notificationCode: String,
    val headerImage: String?,
    val confirmedBy: NotificationDecisionUser?,
    val confirmationDeadlineDate: String?,
    val actualConfirmationDate: String?,
    val consentRequestStatus: ConsentRequestStatus?,
    val consentRequestClosedBy: NotificationDecisionUser?,
    val consentRequestClosedDate: Long?
)
