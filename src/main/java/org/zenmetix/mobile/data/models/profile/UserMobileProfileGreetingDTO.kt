package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * receiver and sender are Int ids, unlike the Long ids used elsewhere in this package.
 */
@Keep
data class UserMobileProfileGreetingDTO(
    @b_2("accepted")
    val accepted: Boolean,
    @b_2("id")
    val id: Int,
    @b_2("receiver")
    val receiver: Int,
    @b_2("sender")
    val sender: Int
)
