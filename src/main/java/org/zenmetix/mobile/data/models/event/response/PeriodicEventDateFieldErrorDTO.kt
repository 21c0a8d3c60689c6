package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * id is an Int here, while organizer and participant ids are Long.
 */
@Keep
data class PeriodicEventDateFieldErrorDTO(
    @b_2("id")
    val id: Int,
    @b_2("error")
    val error: String,
    @b_2("code")
    val code: String
)
