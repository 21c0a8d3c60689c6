/*
 * Holds an event organizer as Gson decodes it, mapping snake_case keys such as first_name onto
 * camelCase properties; every field except avatar is non-null.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing this reflectively built class.
 */
@Keep
data class OrganizerResponseDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("about_me")
    val aboutMe: String,
    @SerializedName("middle_name")
    val middleName: String,
    @SerializedName("school_class_name")
    val schoolClassName: String,
    @SerializedName("user_types")
    val userTypes: List<String>,
    @SerializedName("avatar")
    val avatar: String?
)
