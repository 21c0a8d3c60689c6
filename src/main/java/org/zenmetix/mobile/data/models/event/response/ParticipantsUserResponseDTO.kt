/*
 * Holds a participant user as Gson decodes it; unlike the organizer data, every field here is
 * nullable, including id and user_types, so each reader must handle null.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ParticipantsUserResponseDTO(
    @SerializedName("email")
    val email: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("school_class_name")
    val schoolClassName: String?,
    @SerializedName("user_types")
    val userTypes: List<String>?,
    @SerializedName("avatar")
    val avatar: String?
)
