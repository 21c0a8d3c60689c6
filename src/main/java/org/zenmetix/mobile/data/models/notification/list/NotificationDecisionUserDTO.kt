/*
 * Minimal user reference read by Gson; its id is a String, unlike the Long ids in the other models
 * here.
 */
package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NotificationDecisionUserDTO(
    @SerializedName("id") val id: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
)
