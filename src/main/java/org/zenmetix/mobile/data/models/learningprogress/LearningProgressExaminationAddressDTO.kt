package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class LearningProgressExaminationAddressDTO(
    @b_2("id")
    val id: Int,
    @b_2("address")
    val address: String,
    @b_2("name")
    val name: String,
    @b_2("postal_code")
    val postalCode: String,
    @b_2("city")
    val city: String,
)
