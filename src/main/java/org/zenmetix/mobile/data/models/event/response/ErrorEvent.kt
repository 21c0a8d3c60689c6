/*
 * Holds an error's detail and reason strings, read by Gson from the same-named JSON keys.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ErrorEvent(
    @SerializedName("detail")
    val detail: String,

    @SerializedName("reason")
    val reason: String
)
