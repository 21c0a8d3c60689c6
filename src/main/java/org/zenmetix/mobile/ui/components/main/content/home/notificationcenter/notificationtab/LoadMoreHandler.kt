package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import kotlinx.coroutines.flow.update

/** Handles loading next page of notifications with pagination and refresh of the list */
internal class LoadMoreHandler(private val model: NotificationTabViewModel) : () -> Unit {
    override fun invoke() {
        val current = model.uiStateFlow.value

        // Bails out when there is no next page or one is already pending. It clears loadNextPage
        // so a later call may proceed.
        if (!current.isNextPage || current.loadNextPage) {
            model.uiState.update { it.copy(loadNextPage = false) }
            return
        }

        model.uiState.update {
            it.copy(
                notificationPageNumber = model.uiStateFlow.value.notificationPageNumber + 1,
                loadNextPage = true,
                isLoading = false
            )
        }

        model.refreshList(preserveState = false)
    }
}
