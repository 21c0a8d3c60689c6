package org.zenmetix.mobile.data.models.notification.firebasetoken

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Both fields are non-nullable, so callers must supply deviceType and token.
 */
@Keep
data class UpdateFirebaseRequestDTO(
    @b_2("device_type")
    val deviceType: String,
    @b_2("token")
    val token: String,
)
