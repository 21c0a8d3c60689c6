/*
 * Smallest request body here, holding only the is_seen flag under its JSON key.
 */
package org.zenmetix.mobile.data.models.notification.update

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
    data class UpdateIsSeenNotificationRequestDTO(
    @Json("is_seen")
    val isSeen: Boolean,
)
