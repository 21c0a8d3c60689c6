package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Only id is required; avatar, names and point may all be null.
 */
@Keep
data class UserResponseLiteDTO(
    @b_2("id") val id: Long,
    @b_2("avatar") val image: String?,
    @b_2("first_name") val firstName: String?,
    @b_2("last_name") val lastName: String?,
    @b_2("point") val point: PointResponseLiteDTO?
)
