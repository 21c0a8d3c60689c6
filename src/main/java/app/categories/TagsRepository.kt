package app.categories

import app.api.CategoriesApi

/**
 * Exposes the categories API so loaders can call it directly.
 */
class TagsRepository(
    val tagsApiService: CategoriesApi,
)
