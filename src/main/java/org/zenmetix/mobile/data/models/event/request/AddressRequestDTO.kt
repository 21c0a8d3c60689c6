/*
 * Carries the city, number, street and zipcode of an address under those JSON keys, and any of
 * them may be null.
 */
package org.zenmetix.mobile.data.models.event.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressRequestDTO(
    @SerializedName("city")
    val city: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("zipcode")
    val zipcode: String?
)
