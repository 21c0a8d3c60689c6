package org.zenmetix.mobile.data.models.auth

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class RedirectTokenResponseDTO(
    @b_2("key") val key: String,
    @b_2("created_at") val createdAt: String,
    @b_2("expires_at") val expiresAt: String,
    @b_2(value = "user_id", alternate = ["user_ud"]) val userId: Int
)
