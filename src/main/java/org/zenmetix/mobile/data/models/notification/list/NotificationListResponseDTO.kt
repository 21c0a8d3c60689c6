/*
 * Holds one page of the notification list: a count, nullable next and previous links, and that
 * page's items.
 */
package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NotificationListResponseDTO(
    @field:SerializedName("count") val count: Int,
    @field:SerializedName("next") val next: String?,
    @field:SerializedName("previous") val previous: String?,
    @field:SerializedName("results") val results: List<NotificationItemResponseDTO>
)
