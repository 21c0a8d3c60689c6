package org.zenmetix.mobile.data.models.contact

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Both fields are non-nullable strings, so each must always be supplied.
 */
@Keep
data class SupportContactMessageRequestDTO(
    @b_2("message") val message: String,
    @b_2("reply_to_message") val replyToMessage: String,
)
