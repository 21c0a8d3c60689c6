/*
 * Gson maps this request's single field to the JSON key "body" when adding a comment.
 */
package org.zenmetix.mobile.data.models.event.comment.add

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AddCommentRequestDTO(
	@SerializedName("body")
	val body: String
)
