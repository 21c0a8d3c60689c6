/*
 * Holds the user attached to each comment, filled by Gson from the dashboard_user object inside a
 * ResultResponseDTO, with snake_case JSON keys mapped to camelCase fields through @SerializedName.
 */
package org.zenmetix.mobile.data.models.event.comment.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * user_types is read as a JSON array of strings into userTypes.
 */
@Keep
data class DashboardUserResponseDTO(
	@SerializedName("about_me")
	val aboutMe: String,
	@SerializedName("avatar")
	val avatar: String,
	@SerializedName("email")
	val email: String,
	@SerializedName("first_name")
	val firstName: String,
	@SerializedName("id")
	val id: Long,
	@SerializedName("last_name")
	val lastName: String,
	@SerializedName("middle_name")
	val middleName: String,
	@SerializedName("school_class_name")
	val schoolClassName: String,
	@SerializedName("user_types")
	val userTypes: List<String>
)
