package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * distanceInKm is an Int, so fractional kilometres cannot be held here.
 */
@Keep
data class KilometersToNearestEventResponseDTO(
    @b_2("distance_in_km")
    val distanceInKm: Int
)
