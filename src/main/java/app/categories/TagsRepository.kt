package app.categories

import app.api.CategoriesApi
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import category.ListCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import resource.Resource

/**
 * Exposes the categories API so loaders can call it directly.
 */
class TagsRepository(
    val tagsApiService: CategoriesApi,
) {
    /** The tag categories, loaded from the server on each collection. */
    fun getCategories(): Flow<Resource<List<ListCategory>>> =
        flow { loadCategories(this@TagsRepository) }
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The categories, as the event form calls them. */
    fun categories(): Flow<Resource<List<ListCategory>>> = getCategories()

    /** The categories, as the event categories step calls them. */
    fun getInterests(): Flow<Resource<List<ListCategory>>> = getCategories()

    /** The categories, as the event details screen calls them. */
    fun getTagsCategories(): Flow<Resource<List<ListCategory>>> = getCategories()

    /** The categories, as the profile and map filter screens call them. */
    fun categoriesFlow(): Flow<Resource<List<ListCategory>>> = getCategories()

    /** The categories, as the map event preview calls them. */
    fun observe(): Flow<Resource<List<ListCategory>>> = getCategories()
}
