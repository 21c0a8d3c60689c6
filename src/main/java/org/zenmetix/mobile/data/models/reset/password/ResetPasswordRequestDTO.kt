package org.zenmetix.mobile.data.models.reset.password

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ResetPasswordRequestDTO(
    @field:b_2("email") val email: String
)
