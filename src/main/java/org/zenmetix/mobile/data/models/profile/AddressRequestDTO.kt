package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * number and zipcode are Strings, so leading zeros and values like 12A survive.
 */
@Keep
data class AddressRequestDTO(
    @b_2("city")
    val city: String,
    @b_2("number")
    val number: String,
    @b_2("street")
    val street: String,
    @b_2("zipcode")
    val zipcode: String
)
