/*
 * Immutable holder for one news entry's full detail view.
 */
package app.news

data class NewsDetailsItemModel(
    val id: Long,
    val imageUrl: String?,
    val date: String?,
    val title: String,
    val content: String?,
    val buttonUrl: String?,
)
