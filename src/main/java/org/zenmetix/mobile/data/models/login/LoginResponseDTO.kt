/*
 * Maps the login reply, renaming the "id" key to userId, and carries the token and a nested role
 * object.
 */
package org.zenmetix.mobile.data.models.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponseDTO(
    @SerializedName("id")
    val userId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("role")
    val role: UserRoleDTO,
    @SerializedName("intercom_hash")
    val intercomHash: String?,
)
