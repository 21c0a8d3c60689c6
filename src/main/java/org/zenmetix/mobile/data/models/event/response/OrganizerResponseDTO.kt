package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Unlike ParticipantsUserResponseDTO, every field except avatar is non-null, so each organizer
 * value must be present.
 */
@Keep
data class OrganizerResponseDTO(
    @b_2("email")
    val email: String,
    @b_2("first_name")
    val firstName: String,
    @b_2("id")
    val id: Long,
    @b_2("last_name")
    val lastName: String,
    @b_2("about_me")
    val aboutMe: String,
    @b_2("middle_name")
    val middleName: String,
    @b_2("school_class_name")
    val schoolClassName: String,
    @b_2("user_types")
    val userTypes: List<String>,
    @b_2("avatar")
    val avatar: String?
)
