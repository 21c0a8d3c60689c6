package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Body is nullable, so handle both null and an empty list.
 */
@Keep
data class ValidateForbiddenWordsCommentResponseDTO(
    @b_2("body") val body: List<String>?,
)
