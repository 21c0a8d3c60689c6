/*
 * Holds one stored notification preference as Gson reads it from JSON. The SerializedName
 * annotation, imported as Json, maps each snake_case key, and @Keep keeps the class through code
 * shrinking.
 */
package org.zenmetix.mobile.data.models.notification.preferences

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
    data class PreferencesItemNotificationResponseDTO(
    @Json("id")
    val id: Int,
    @Json("user_id")
    val userId: Int,
    @Json("notification_code")
    val notificationCode: NotificationCodeDTO,
    @Json("notification_consent")
    val notificationConsent: Boolean,
    @Json("push_consent")
    val pushConsent: Boolean,
)
