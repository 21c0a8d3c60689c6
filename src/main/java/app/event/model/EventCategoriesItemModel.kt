/*
 * Pairs a category's numeric id with its display name.
 */
package app.event.model

data class EventCategoriesItemModel(
    val id: Long,
    val name: String,
)
