package org.zenmetix.mobile.data.models.event.comment.add

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class AddCommentRequestDTO(
	@b_2("body")
	val body: String
)
