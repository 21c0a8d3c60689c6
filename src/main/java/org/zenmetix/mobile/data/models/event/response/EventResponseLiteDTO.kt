package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * The "avatar" key fills image; address may be null.
 */
@Keep
data class EventResponseLiteDTO(
    @b_2("address")
    val address: AddressResponseDTO?,

    @b_2("id")
    val id: Long,

    @b_2("avatar")
    val image: String?
)
