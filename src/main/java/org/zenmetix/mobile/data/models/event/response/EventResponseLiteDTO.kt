/*
 * Holds a short form of an event from JSON; the avatar key fills the image property, and address
 * may be null.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class EventResponseLiteDTO(
    @SerializedName("address")
    val address: AddressResponseDTO?,

    @SerializedName("id")
    val id: Long,

    @SerializedName("avatar")
    val image: String?
)
