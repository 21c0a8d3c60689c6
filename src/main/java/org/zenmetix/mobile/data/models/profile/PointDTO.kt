package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Longitude is the first parameter here, so check argument order when constructing positionally.
 */
@Keep
data class PointDTO(
    @b_2("long")
    val longitude: Double,
    @b_2("lat")
    val latitude: Double
)
