package org.zenmetix.mobile.data.models.update.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * isValid is a non-nullable Boolean; there is no separate unknown state.
 */
@Keep
data class AppVersionForceResponseDTO(
    @field:b_2("is_valid") val isValid: Boolean
)
