/*
 * Holds a coordinate pair, with longitude read from the JSON key long and latitude from lat.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PointDTO(
    @SerializedName("long")
    val longitude: Double,
    @SerializedName("lat")
    val latitude: Double
)
