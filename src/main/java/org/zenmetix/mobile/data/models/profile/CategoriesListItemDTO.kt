package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Each category embeds its tags as full TagDTO objects, not bare ids.
 */
@Keep
data class CategoriesListItemDTO(
    @b_2("id")
    val id: Long,
    @b_2("name")
    val name: String,
    @b_2("tags")
    val tags: List<TagDTO>
)
