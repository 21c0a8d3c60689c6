/*
 * Maps a JSON category to its numeric id, its name and a nested tag list, with each tag read
 * through TagDTO.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CategoriesListItemDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("tags")
    val tags: List<TagDTO>
)
