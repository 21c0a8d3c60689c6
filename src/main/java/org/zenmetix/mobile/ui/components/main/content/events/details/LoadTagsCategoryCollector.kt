package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource

/**
 * Collects the tag-category load and passes the resulting id, possibly null, to the callback.
 */
internal class LoadTagsCategoryCollector(
    private val viewModel: EventDetailsViewModel,
    private val callback: (Long?) -> Unit,
) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        when (value) {
            is ErrorResource -> {
                // On error, offers a dialog whose action reruns loadTagsCategory.
                EventDetailsViewModel.setDialogAction(viewModel, LoadTagsCategoryDialogAction(viewModel))
            }

            is Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is AvatarResult -> {
                callback.invoke(value.data)
            }
        }
    }
}
