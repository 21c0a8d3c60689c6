package org.zenmetix.mobile.data.models.event.comment.add

import H7.b_2
import androidx.annotation.Keep

@Keep
data class AddCommentRequestDTO(
	@b_2("body")
	val body: String
)
