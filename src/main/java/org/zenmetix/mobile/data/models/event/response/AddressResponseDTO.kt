package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.profile.PointDTO

/**
 * Every field is nullable, so callers must handle any missing part of an address.
 */
@Keep
data class AddressResponseDTO(
    @b_2("city")
    val city: String?,

    @b_2("name")
    val name: String?,

    @b_2("number")
    val number: String?,

    @b_2("point")
    val point: PointDTO?,

    @b_2("street")
    val street: String?,

    @b_2("zipcode")
    val zipcode: String?
) {

}
