package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class NotificationListResponseDTO(
    @field:b_2("count") val count: Int,
    @field:b_2("next") val next: String?,
    @field:b_2("previous") val previous: String?,
    @field:b_2("results") val results: List<NotificationItemResponseDTO>
)
