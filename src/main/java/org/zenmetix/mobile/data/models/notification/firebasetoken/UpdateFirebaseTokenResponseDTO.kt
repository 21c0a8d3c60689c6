/*
 * Gson target for a token update reply: token, device type, profile id and an expiry left as an
 * unparsed string.
 */
package org.zenmetix.mobile.data.models.notification.firebasetoken

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UpdateFirebaseTokenResponseDTO(
    @SerializedName("user_mobile_profile")
    val userMobileProfile: Long,
    @SerializedName("token")
    val token: String,
    @SerializedName("expire_date")
    val expireDate: String,
    @SerializedName("device_type")
    val deviceType: String,
)
