package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import kotlinx.coroutines.flow.update
import util.removeWhere
import util.replaceWhere

/** Refreshes the list after a notification has been marked as seen */
internal class ItemSeenRefresh(private val model: NotificationTabViewModel) : (Long) -> Unit {
    override fun invoke(itemId: Long) {
        // Returns early for an id not in the current list, leaving state unchanged.
        val targetItem = model.uiStateFlow.value.listNotifications
            .find { it.notificationId == itemId } ?: return

        val newNotifications = when (model.uiStateFlow.value.chooseChipsType) {
            NotificationPageType.All -> {
                // Update item in place
                model.uiStateFlow.value.listNotifications.replaceWhere(
                    targetItem.copy(isNew = false)
                ) { it.notificationId == itemId }
            }

            // A seen item no longer belongs in the Unread filter, so it is removed rather than
            // updated. The final update clears isLoading and isRefreshing.
            NotificationPageType.Unread -> {
                // Remove from unread list
                model.uiState.update {
                    it.copy(
                        isLoading = true,
                        isRefreshing = true
                    )
                }
                model.uiStateFlow.value.listNotifications.removeWhere { it.notificationId == itemId }
            }
        }

        // Apply update
        model.uiState.update {
            it.copy(isLoading = false, isRefreshing = false, listNotifications = newNotifications)
        }
    }
}
