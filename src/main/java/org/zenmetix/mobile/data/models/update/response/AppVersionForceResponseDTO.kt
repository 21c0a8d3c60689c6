/*
 * Holds one boolean that Gson maps to the JSON key is_valid.
 */
package org.zenmetix.mobile.data.models.update.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AppVersionForceResponseDTO(
    @field:SerializedName("is_valid") val isValid: Boolean
)
