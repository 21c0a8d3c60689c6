/*
 * Holds dashboard profile data read by Gson, with each property bound to its snake_case JSON key
 * through SerializedName.
 */
package org.zenmetix.mobile.data.models.profiles

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
import org.zenmetix.mobile.data.models.profile.PointDTO

/**
 * Only schoolPoint is nullable, so only the school_point key is typed to allow an absent or null
 * value; the other nine properties are declared non-null.
 */
@Keep
data class DashboardDataDTO(
    @field:JsonField("about_me") val aboutMe: String,
    @field:JsonField("avatar") val avatar: String,
    @field:JsonField("email") val email: String,
    @field:JsonField("first_name") val firstName: String,
    @field:JsonField("id") val id: Int,
    @field:JsonField("last_name") val lastName: String,
    @field:JsonField("middle_name") val middleName: String,
    @field:JsonField("school_class_name") val schoolClassName: String,
    @field:JsonField("school_point") val schoolPoint: PointDTO?,
    @field:JsonField("user_types") val userTypes: List<String>
)
