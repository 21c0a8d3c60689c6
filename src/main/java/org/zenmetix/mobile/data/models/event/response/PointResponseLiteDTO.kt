package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Both coordinates are nullable, and the keys are "long" and "lat", not the full property names.
 */
@Keep
data class PointResponseLiteDTO(
    @b_2("long")
    val longitude: Double?,
    @b_2("lat")
    val latitude: Double?
)
