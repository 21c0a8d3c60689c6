/*
 * Callback invoked with a news id after its seen status changes. It looks up the item in the
 * current state, builds the new list according to the active filter, and stores that list back in
 * the view model's state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import kotlinx.coroutines.flow.update
import util.removeWhere
import util.replaceWhere

class NewsViewSeenChange(private val viewModel: NewsViewModel) : (Long) -> Unit {

    override operator fun invoke(newsId: Long) {
        val items = viewModel.uiStateHolder.value.items

        // An id missing from the list returns early, leaving the state unchanged.
        val item = items.find { it.notificationId == newsId } ?: return
        val filterUnread = viewModel.uiStateHolder.value.filterType == NotificationNewsFilterType.Unread
        // Under the unread filter a seen item leaves the list; otherwise it is replaced by its updated copy
        val finalItems = if (filterUnread) {
            viewModel.uiState.update { it.copy(isLoading = true, scrollToTop = true) }
            items.removeWhere { it.notificationId == newsId }
        } else {
            items.replaceWhere(item.copy(isNew = false)) { it.notificationId == newsId }
        }

        viewModel.uiState.update { it.copy(items = finalItems) }
    }
}
