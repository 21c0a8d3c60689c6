/*
 * Maps a JSON record with its own integer id, the integer sender and receiver ids, and an accepted
 * flag.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class UserMobileProfileGreetingDTO(
    @SerializedName("accepted")
    val accepted: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("receiver")
    val receiver: Int,
    @SerializedName("sender")
    val sender: Int
)
