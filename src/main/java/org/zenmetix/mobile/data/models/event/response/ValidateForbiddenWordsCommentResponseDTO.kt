/*
 * Holds the body key of a forbidden-words check response as a nullable list of strings.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ValidateForbiddenWordsCommentResponseDTO(
    @SerializedName("body") val body: List<String>?,
)
