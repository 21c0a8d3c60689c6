/*
 * Carries a single consent flag for a child, read from or written to the JSON key psychologist.
 */
package org.zenmetix.mobile.data.models.children

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChildrenPsychologistConsentsDTO(
    @SerializedName("psychologist")
    val psychologistConsent: Boolean,
)
