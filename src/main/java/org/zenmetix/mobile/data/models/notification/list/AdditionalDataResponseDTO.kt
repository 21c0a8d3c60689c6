/*
 * Extra notification data read by Gson from snake_case keys; only longMessage is nullable, while
 * the URL, code and objectId are declared non-null.
 */
package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AdditionalDataResponseDTO(
    @SerializedName("event_online_url") val eventOnlineUrl: String,
    @SerializedName("notification_code") val notificationCode: String,
    @SerializedName("object_id") val objectId: Long,
    @SerializedName("long_message") val longMessage: String?,
)
