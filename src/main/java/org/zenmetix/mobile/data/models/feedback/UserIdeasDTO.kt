/*
 * Wraps a user's idea text for JSON, tagged with a device type.
 */
package org.zenmetix.mobile.data.models.feedback

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * deviceType defaults to ANDROID, so callers of the constructor can pass only the text.
 */
@Keep
data class UserIdeasDTO(
    @SerializedName("device_type") val deviceType: String = "ANDROID",
    @SerializedName("text") val text: String
)
