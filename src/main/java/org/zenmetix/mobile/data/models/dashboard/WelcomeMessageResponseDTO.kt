/*
 * Holds the welcome text block nested in the dashboard response: a title, a short description and
 * a full description.
 */
package org.zenmetix.mobile.data.models.dashboard

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class WelcomeMessageResponseDTO(
    @SerializedName("title") val title: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("description") val description: String
)
