package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Only longMessage is nullable; the URL, code and objectId are always set.
 */
@Keep
data class AdditionalDataResponseDTO(
    @b_2("event_online_url") val eventOnlineUrl: String,
    @b_2("notification_code") val notificationCode: String,
    @b_2("object_id") val objectId: Long,
    @b_2("long_message") val longMessage: String?,
)
