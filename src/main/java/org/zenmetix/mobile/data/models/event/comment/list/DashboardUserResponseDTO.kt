package org.zenmetix.mobile.data.models.event.comment.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Comment author. Every field, even middleName and aboutMe, is non-null; userTypes may hold
 * several entries.
 */
@Keep
data class DashboardUserResponseDTO(
	@b_2("about_me")
	val aboutMe: String,
	@b_2("avatar")
	val avatar: String,
	@b_2("email")
	val email: String,
	@b_2("first_name")
	val firstName: String,
	@b_2("id")
	val id: Long,
	@b_2("last_name")
	val lastName: String,
	@b_2("middle_name")
	val middleName: String,
	@b_2("school_class_name")
	val schoolClassName: String,
	@b_2("user_types")
	val userTypes: List<String>
)
