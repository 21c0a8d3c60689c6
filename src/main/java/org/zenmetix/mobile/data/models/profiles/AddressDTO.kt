/*
 * Describes one address for Gson, which binds each property to its JSON key through SerializedName
 * and nests a PointDTO for the location.
 */
package org.zenmetix.mobile.data.models.profiles

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
import org.zenmetix.mobile.data.models.profile.PointDTO

/**
 * Keep stops shrinking from removing this class, which Gson reaches only by reflection.
 */
@Keep
data class AddressDTO(
    @field:JsonField("city") val city: String,
    @field:JsonField("name") val name: String,
    @field:JsonField("number") val number: String,
    @field:JsonField("point") val point: PointDTO,
    @field:JsonField("street") val street: String,
    @field:JsonField("zipcode") val zipcode: String
)
