package org.zenmetix.mobile.data.models.dashboard

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * All three text fields are non-nullable, including the full description.
 */
@Keep
data class WelcomeMessageResponseDTO(
    @b_2("title") val title: String,
    @b_2("short_description") val shortDescription: String,
    @b_2("description") val description: String
)
