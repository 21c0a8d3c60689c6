package org.zenmetix.mobile.data.models.news

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Kept from shrinking. Only id, text and title are non-nullable; every other field may be null.
 */
@Keep
data class NewsListItemResponseDTO(
    @b_2("button")
    val button: String?,
    @b_2("created_at")
    val createdAt: String?,
    @b_2("id")
    val id: Long,
    @b_2("news_type")
    val newsType: String?,
    @b_2("photo")
    val photo: String?,
    @b_2("published_at")
    val publishedAt: String?,
    @b_2("text")
    val text: String,
    @b_2("title")
    val title: String,
    @b_2("updated_at")
    val updatedAt: String?,
    @b_2("video")
    val video: String?,
)
