/*
 * Gson fills this from a comment-list response: the keys count, next, previous and results map
 * onto fields, and each results element becomes a ResultResponseDTO.
 */
package org.zenmetix.mobile.data.models.event.comment.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CommentsResponseDTO(
	@SerializedName("count")
	val count: Int,
	@SerializedName("next")
	val next: String,
	@SerializedName("previous")
	val previous: String,
	@SerializedName("results")
	val results: List<ResultResponseDTO>
)
