package org.zenmetix.mobile.data.models.reset.password

import H7.b_2
import androidx.annotation.Keep

@Keep
data class ResetPasswordRequestDTO(
    @field:b_2("email") val email: String
)
