/*
 * Carries one preference change for Gson to write: a notification code plus notification and push
 * consent flags under snake_case keys.
 */
package org.zenmetix.mobile.data.models.notification.preferences

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
data class PreferencesNotificationRequestDTO(
    @Json("notification_code")
    val notificationCode: NotificationCodeDTO,
    @Json("notification_consent")
    val notificationConsent: Boolean,
    @Json("push_consent")
    val pushConsent: Boolean,
)
