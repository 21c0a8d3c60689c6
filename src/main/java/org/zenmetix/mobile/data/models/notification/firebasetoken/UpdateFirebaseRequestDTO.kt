/*
 * Request body pairing a device type with a push token, written to JSON by Gson.
 */
package org.zenmetix.mobile.data.models.notification.firebasetoken

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UpdateFirebaseRequestDTO(
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("token")
    val token: String,
)
