package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * id is a String here, unlike the Long ids in the other DTOs.
 */
@Keep
data class NotificationDecisionUserDTO(
    @b_2("id") val id: String,
    @b_2("first_name") val firstName: String,
    @b_2("last_name") val lastName: String,
)
