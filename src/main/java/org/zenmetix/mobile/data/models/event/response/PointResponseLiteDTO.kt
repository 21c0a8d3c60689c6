/*
 * Maps the JSON keys long and lat to longitude and latitude, and either one may be null.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PointResponseLiteDTO(
    @SerializedName("long")
    val longitude: Double?,
    @SerializedName("lat")
    val latitude: Double?
)
