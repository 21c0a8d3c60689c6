/*
 * Request body for a support contact message, which Gson writes as JSON under the keys "message"
 * and "reply_to_message".
 */
package org.zenmetix.mobile.data.models.contact

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SupportContactMessageRequestDTO(
    @SerializedName("message") val message: String,
    @SerializedName("reply_to_message") val replyToMessage: String,
)
