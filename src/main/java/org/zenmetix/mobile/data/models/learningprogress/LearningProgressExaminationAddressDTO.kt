/*
 * Carries one examination facility's address, read by Gson from JSON with each field filled from
 * its SerializedName key; Keep stops code shrinking from renaming the fields Gson reads by
 * reflection.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class LearningProgressExaminationAddressDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("address")
    val address: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("city")
    val city: String,
)
