/*
 * Requests the next page only when one is available and no load is already running; otherwise it
 * just clears the items-loading flag.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import kotlinx.coroutines.flow.update

fun NewsViewModel.onLoadMore() {
    val isNextPageAvailable = uiStateHolder.value.isNextPageAvailable
    val isLoading = uiStateHolder.value.isItemsLoading || uiStateHolder.value.isLoading

    // For example, with pageNumber 3 and a next page available, this sets pageNumber to 4 and
    // marks items as loading.
    if (isNextPageAvailable && !isLoading) {
        uiState.update {
            it.copy(
                isLoading = false,
                isItemsLoading = true,
                pageNumber = uiStateHolder.value.pageNumber + 1
            )
        }
        getPage(false)
    } else {
        uiState.update { it.copy(isItemsLoading = false) }
    }
}
