/*
 * Holds one news item read by Gson, each property bound to its snake_case JSON key; timestamps and
 * media links stay unparsed strings.
 */
package org.zenmetix.mobile.data.models.news

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming what Gson fills by reflection.
 */
@Keep
data class NewsListItemResponseDTO(
    @SerializedName("button")
    val button: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("news_type")
    val newsType: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("published_at")
    val publishedAt: String?,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("video")
    val video: String?,
)
