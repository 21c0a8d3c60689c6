/*
 * Serializes one string under the JSON key text.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class TextValidationRequestDTO(

    @SerializedName("text")
    val text:String
)
