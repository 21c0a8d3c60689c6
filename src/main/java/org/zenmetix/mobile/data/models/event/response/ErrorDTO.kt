/*
 * Holds an error body's message and code, read by Gson from JSON keys.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ErrorDTO(
    @SerializedName("message")
    val message: String,

    @SerializedName("code")
    val code: String
)
