package org.zenmetix.mobile.data.models.event.comment.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * One page of comments. next and previous are declared non-null Strings, not nullable.
 */
@Keep
data class CommentsResponseDTO(
	@b_2("count")
	val count: Int,
	@b_2("next")
	val next: String,
	@b_2("previous")
	val previous: String,
	@b_2("results")
	val results: List<ResultResponseDTO>
)
