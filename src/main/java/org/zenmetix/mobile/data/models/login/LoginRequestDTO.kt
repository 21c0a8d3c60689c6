/*
 * Serializes to a JSON object with "username" and "password" keys for a login call.
 */
package org.zenmetix.mobile.data.models.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequestDTO(
    @SerializedName(value = "username")
    val userName: String,
    @SerializedName(value = "password")
    val password: String,
)
