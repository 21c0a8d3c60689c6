/*
 * Uses the same four address keys as AddressRequestDTO, but every field is a non-null String, so a
 * caller must supply all four.
 */
package org.zenmetix.mobile.data.models.event.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateAddressRequestDTO(
    @SerializedName("city")
    val city: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("zipcode")
    val zipcode: String
)
