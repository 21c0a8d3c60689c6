package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class TagDTO(
    @b_2("id")
    val id: Long,
    @b_2("name")
    val name: String
)
