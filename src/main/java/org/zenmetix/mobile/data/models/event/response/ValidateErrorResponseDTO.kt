package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Wraps a single non-null ErrorDTO with no other fields.
 */
@Keep
data class ValidateErrorResponseDTO(
    @b_2("error") val error: ErrorDTO
)
