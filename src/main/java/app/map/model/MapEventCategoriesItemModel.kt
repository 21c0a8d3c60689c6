package app.map.model

/**
 * As a data class, equality and hashing compare id, name and isUserInterest together.
 */
data class MapEventCategoriesItemModel(
    // The identifier of the category.
    val id: Long,
    // The name of the category.
    val name: String,
    // Whether this category is one of the user's interests.
    val isUserInterest: Boolean
)
