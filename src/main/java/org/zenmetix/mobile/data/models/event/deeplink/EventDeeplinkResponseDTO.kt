/*
 * Holds the link string read from the JSON key "link", which may be null.
 */
package org.zenmetix.mobile.data.models.event.deeplink

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventDeeplinkResponseDTO(
    @SerializedName("link")
    val link: String?
)
