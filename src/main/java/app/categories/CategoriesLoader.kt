/*
 * Fetches the tag categories from the repository's API and emits a single Resource into the
 * surrounding flow. A failed HTTP status or a missing body becomes an error with the status code;
 * otherwise the DTOs become ListCategory values.
 */
package app.categories

import kotlinx.coroutines.flow.FlowCollector
import app.profile.Interest
import category.ListCategory
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory

/**
 * Extension on the collector, so it can emit straight from a flow builder body; the repository is
 * passed only for its API service.
 */
suspend fun FlowCollector<Resource<List<ListCategory>>>.loadCategories(
    repository: TagsRepository,
) {

    val categoriesServerResponse = repository.tagsApiService.getCategories()
    if (!categoriesServerResponse.isSuccessful) {
        // Prefer the server's error body; fall back to the HTTP status message when it is missing or blank
        val errorText = categoriesServerResponse.errorBody()?.string()
        val message = if (errorText.isNullOrEmpty()) categoriesServerResponse.message() else errorText
        emit(ResultFactory.error(message, errorCode = categoriesServerResponse.code()))
        // Return so a failed response never reaches the body mapping below.
        return
    }

    val categoriesDtos = categoriesServerResponse.body()
    if (categoriesDtos != null) {
        // Each category's nested tags become Interests that keep only their id and name.
        val categoryList = categoriesDtos.toList()
            .map { tag -> ListCategory(id = tag.id, name = tag.name, interests = tag.tags.map { Interest(it.id, it.name) }) }
        emit(AvatarResult(categoryList))
    } else {
        // A successful status with a null body is still reported as an error, with that status
        // code.
        emit(ResultFactory.error(message = "Empty response body", errorCode = categoriesServerResponse.code()))
    }
}
