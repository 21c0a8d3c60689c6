/*
 * Wraps a validation error response whose details sit under the error key.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ValidateErrorResponseDTO(
    @SerializedName("error") val error: ErrorDTO
)
