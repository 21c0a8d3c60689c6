/*
 * Reads the distance_in_km key as a whole number of kilometres.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class KilometersToNearestEventResponseDTO(
    @SerializedName("distance_in_km")
    val distanceInKm: Int
)
