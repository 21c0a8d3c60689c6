/*
 * Holds a reduced user record read by Gson; the JSON key avatar fills image, and the name parts
 * and point may each be null.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UserResponseLiteDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("avatar") val image: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("point") val point: PointResponseLiteDTO?
)
