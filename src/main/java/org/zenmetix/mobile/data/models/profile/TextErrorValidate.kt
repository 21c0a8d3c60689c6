/*
 * Reads an optional list of strings under the JSON key text.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class TextErrorValidate(
    @SerializedName("text")
    val text: List<String>?
)
