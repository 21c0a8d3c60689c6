/*
 * Immutable holder for a news entry's summary fields.
 */
package app.news

data class NewsShortItemModel(
    val id: Long,
    val imageUrl: String?,
    val date: String?,
    val title: String,
)
