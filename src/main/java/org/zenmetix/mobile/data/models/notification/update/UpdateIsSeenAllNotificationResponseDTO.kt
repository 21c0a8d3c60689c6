/*
 * Gson target for the reply to a bulk is_seen change. It echoes the type and flag, with
 * updated_seen_count and the unread notification and message counts.
 */
package org.zenmetix.mobile.data.models.notification.update

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
    data class UpdateIsSeenAllNotificationResponseDTO(
    @Json("updated_seen_count")
    val updatedSeenCount: Int,
    @Json("notification_type")
    val notificationType: String,
    @Json("is_seen")
    val isSeen: Boolean,
    @Json("unread_notifications_count")
    val unreadNotificationsCount: Int,
    @Json("unread_messages_count")
    val unreadMessagesCount: Int,
) {
}
