/*
 * Carries two string lists for map consent, serialized under the JSON keys accept and reject.
 */
package org.zenmetix.mobile.data.models.children

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateConsentForMapParentChildrenDTO(
    @SerializedName("accept")
    val accept: List<String>,
    @SerializedName("reject")
    val reject: List<String>,
)
