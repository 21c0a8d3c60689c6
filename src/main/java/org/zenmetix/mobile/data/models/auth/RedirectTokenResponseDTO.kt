/*
 * Gson model of a redirect token response; timestamps stay raw strings, and userId is also read
 * from the alternate key "user_ud".
 */
package org.zenmetix.mobile.data.models.auth

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RedirectTokenResponseDTO(
    @SerializedName("key") val key: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName(value = "user_id", alternate = ["user_ud"]) val userId: Int
)
