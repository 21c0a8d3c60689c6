package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * middleName is non-nullable, unlike aboutMe, avatar and userTypes, so it needs no null check.
 */
@Keep
data class DashboardDataResponseDTO(
    @b_2("about_me") val aboutMe: String?,
    @b_2("avatar") val avatar: String?,
    @b_2("email") val email: String,
    @b_2("first_name") val firstName: String,
    @b_2("id") val id: Long,
    @b_2("last_name") val lastName: String,
    @b_2("middle_name") val middleName: String,
    @b_2("school_class_name") val schoolClassName: String,
    @b_2("user_types") val userTypes: List<String>?,
)
