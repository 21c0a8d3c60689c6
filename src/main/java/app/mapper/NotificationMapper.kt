/*
 * Maps the notification API's DTOs to the notification centre's models: list items with their
 * sender, decision users and consent fields, and preference rows keyed by notification code. Type,
 * priority and consent status are resolved through the models' own fromCode and fromRaw functions.
 * Missing sender data turns into empty strings or 0. A closing timestamp that OffsetDateTime
 * cannot parse becomes null instead of failing the whole mapping.
 */
package app.mapper

import app.notification.ConsentRequestStatus
import app.notification.NotificationDecisionUser
import app.notification.NotificationItemModel
import app.notification.NotificationPreference
import app.notification.NotificationPriority
import app.notification.NotificationSource
import app.notification.NotificationType
import java.time.OffsetDateTime
import org.zenmetix.mobile.data.models.notification.list.NotificationDecisionUserDTO
import org.zenmetix.mobile.data.models.notification.list.NotificationItemResponseDTO
import org.zenmetix.mobile.data.models.notification.preferences.NotificationCodeDTO
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesItemNotificationResponseDTO

/** A notification as the notification centre shows it. */
fun NotificationItemResponseDTO.toUiModel(): NotificationItemModel = NotificationItemModel(
    notificationId = id,
    senderId = sender?.userId?.toLong() ?: 0L,
    userImageUrl = sender?.avatar.orEmpty(),
    userName = sender?.dashboardData?.let { "${it.firstName} ${it.lastName}".trim() }.orEmpty(),
    content = message,
    time = createdAt,
    isNew = !isSeen,
    senderClassType = sender?.dashboardData?.schoolClassName.orEmpty(),
    eventType = NotificationType.fromCode(additionalData.notificationCode),
    priorityType = NotificationPriority.fromRaw(priority),
    objectId = additionalData.objectId,
    eventOwnerUserId = sender?.userId?.toLong(),
    eventOwnerUserType = sender?.dashboardData?.userTypes?.firstOrNull(),
    longMessage = additionalData.longMessage,
    title = title,
    notificationCode = additionalData.notificationCode,
    headerImage = headerImage,
    confirmedBy = confirmedBy?.toModel(),
    confirmationDeadlineDate = confirmationDeadlineDate,
    actualConfirmationDate = actualConfirmationDate,
    consentRequestStatus = ConsentRequestStatus.fromRaw(consentRequestStatus),
    consentRequestClosedBy = consentRequestClosedBy?.toModel(),
    consentRequestClosedDate = consentRequestClosedAt?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() },
)

/**
 * Copies only the id and the two name parts. It serves both the confirming user and the user who
 * closed the consent request.
 */
fun NotificationDecisionUserDTO.toModel(): NotificationDecisionUser = NotificationDecisionUser(id, firstName, lastName)

/** One preference row of the notification settings. */
fun PreferencesItemNotificationResponseDTO.toUiModel(): NotificationPreference = NotificationPreference(
    source = when (notificationCode) {
        // This when is an expression with no else branch, so it must cover every
        // NotificationCodeDTO value. A new code needs its own row here, or the code does not
        // compile.
        NotificationCodeDTO.event_new_participant -> NotificationSource.NEW_PARTICIPANT
        NotificationCodeDTO.event_new_interests_event_in_the_area -> NotificationSource.NEW_INTERESTS_EVENT_IN_THE_AREA
    },
    notificationConsent = notificationConsent,
    pushConsent = pushConsent,
)
