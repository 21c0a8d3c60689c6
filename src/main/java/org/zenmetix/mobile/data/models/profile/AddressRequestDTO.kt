/*
 * Holds the four address strings that Gson maps to the JSON keys city, number, street and zipcode.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AddressRequestDTO(
    @SerializedName("city")
    val city: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("zipcode")
    val zipcode: String
)
