/*
 * Pairs a tag's numeric id with its name, as listed inside CategoriesListItemDTO.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class TagDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String
)
