/*
 * Request body that sets is_seen for a notification_type, which is given as a free string.
 */
package org.zenmetix.mobile.data.models.notification.update

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
data class UpdateIsSeenAllNotificationRequestDTO(
    @Json("is_seen")
    val isSeen: Boolean,
    @Json("notification_type")
    val notificationType: String,
)
