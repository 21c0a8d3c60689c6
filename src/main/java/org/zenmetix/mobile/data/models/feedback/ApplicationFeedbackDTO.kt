/*
 * Pairs a status string with feedback text, each mapped by Gson to a fixed JSON key.
 */
package org.zenmetix.mobile.data.models.feedback

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ApplicationFeedbackDTO(
    @SerializedName("status") val status: String,
    @SerializedName("feedback") val feedback: String
)
