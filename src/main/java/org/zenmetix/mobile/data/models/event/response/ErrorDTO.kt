package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Both fields are non-null; code stays a raw string rather than an enum.
 */
@Keep
data class ErrorDTO(
    @b_2("message")
    val message: String,

    @b_2("code")
    val code: String
)
