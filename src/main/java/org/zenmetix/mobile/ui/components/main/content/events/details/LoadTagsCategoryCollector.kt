/*
 * Routes each Resource emission of the tag-category load. Loading raises the view model's loading
 * flag. An error installs a retry dialog. A result hands the category list to the callback
 * supplied by the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource
import category.ListCategory

internal class LoadTagsCategoryCollector(
    private val viewModel: EventDetailsViewModel,
    private val callback: (List<ListCategory>) -> Unit,
) : FlowCollector<Resource<List<ListCategory>>> {
    override suspend fun emit(value: Resource<List<ListCategory>>) {
        when (value) {
            is ErrorResource -> {
                // On error, offers a dialog whose action reruns loadTagsCategory with the same callback.
                viewModel.setDialogAction { viewModel.loadTagsCategory(callback) }
            }

            is Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is AvatarResult -> {
                // Only the callback consumes the list, and this collector never clears isLoading
                // itself.
                callback.invoke(value.data)
            }
        }
    }
}
