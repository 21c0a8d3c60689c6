/*
 * Wraps one email string, which Gson reads or writes under the email key.
 */
package org.zenmetix.mobile.data.models.reset.password

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResetPasswordRequestDTO(
    @field:SerializedName("email") val email: String
)
