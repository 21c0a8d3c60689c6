package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import kotlinx.coroutines.flow.update

/** Handles loading next page of notifications with pagination and refresh of the list */
internal class LoadMoreHandler(private val model: NotificationTabViewModel) : () -> Unit {
    override fun invoke() {
        var proceed = false

        // Bails out when there is no next page or one is already pending. With no next page it
        // clears loadNextPage so a later call may proceed.
        model.uiState.update {
            proceed = it.isNextPage && !it.loadNextPage
            if (!proceed) {
                if (!it.isNextPage) it.copy(loadNextPage = false) else it
            } else {
                it.copy(
                    notificationPageNumber = it.notificationPageNumber + 1,
                    loadNextPage = true,
                    isLoading = false
                )
            }
        }

        if (!proceed) return

        model.refreshList(preserveState = false)
    }
}
