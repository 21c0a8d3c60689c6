/*
 * Carries a user record from JSON, mapping snake_case keys such as first_name to camelCase
 * properties; only avatar is declared nullable.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Gson can fill fields without calling the constructor, so a missing key may leave a non-null
 * property null.
 */
@Keep
data class DashboardUserResponseDTO(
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
    val userTypes: List<String>,

    @SerializedName("avatar")
    val avatar: String?
)
