package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Uses detail and reason, unlike ErrorDTO's message and code.
 */
@Keep
data class ErrorEvent(
    @b_2("detail")
    val detail: String,

    @b_2("reason")
    val reason: String
)
