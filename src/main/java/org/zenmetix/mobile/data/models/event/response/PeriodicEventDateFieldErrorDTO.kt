/*
 * Holds one error entry made of an id, the error text and a code, all read as non-null.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PeriodicEventDateFieldErrorDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("error")
    val error: String,
    @SerializedName("code")
    val code: String
)
