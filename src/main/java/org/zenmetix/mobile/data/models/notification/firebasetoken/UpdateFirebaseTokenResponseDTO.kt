package org.zenmetix.mobile.data.models.notification.firebasetoken

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * All four fields are non-nullable; expireDate is kept as an unparsed string.
 */
@Keep
data class UpdateFirebaseTokenResponseDTO(
    @b_2("user_mobile_profile")
    val userMobileProfile: Long,
    @b_2("token")
    val token: String,
    @b_2("expire_date")
    val expireDate: String,
    @b_2("device_type")
    val deviceType: String,
)
