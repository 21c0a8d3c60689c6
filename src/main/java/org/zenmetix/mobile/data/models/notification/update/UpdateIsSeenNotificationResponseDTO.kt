/*
 * Gson target for the reply to a single is_seen change, holding the new flag and both unread
 * counts.
 */
package org.zenmetix.mobile.data.models.notification.update

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
    data class UpdateIsSeenNotificationResponseDTO(
    @Json("is_seen")
    val isSeen: Boolean,
    @Json("unread_notifications_count")
    val unreadNotificationsCount: Int,
    @Json("unread_messages_count")
    val unreadMessagesCount: Int,
) {
    /**
     * Gives the same format a data class generates, so a new field must be added to this string by
     * hand.
     */
    override fun toString(): String {
        return "UpdateIsSeenNotificationResponseDTO(isSeen=$isSeen, unreadNotificationsCount=$unreadNotificationsCount, unreadMessagesCount=$unreadMessagesCount)"
    }
}
