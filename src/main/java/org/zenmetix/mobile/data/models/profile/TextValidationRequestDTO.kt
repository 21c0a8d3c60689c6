package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Wraps a single string in an object under the text key.
 */
@Keep
data class TextValidationRequestDTO(

    @b_2("text")
    val text:String
)
