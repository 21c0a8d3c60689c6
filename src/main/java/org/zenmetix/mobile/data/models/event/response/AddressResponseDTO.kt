/*
 * Holds an address read by Gson from JSON; every field is nullable, so a missing or null key
 * leaves that property null.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.profile.PointDTO

@Keep
data class AddressResponseDTO(
    @SerializedName("city")
    val city: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("number")
    val number: String?,

    @SerializedName("point")
    val point: PointDTO?,

    @SerializedName("street")
    val street: String?,

    @SerializedName("zipcode")
    val zipcode: String?
) {

}
