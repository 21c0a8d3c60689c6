package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import analytics.Analytics.logEvent as fireEvent
import kotlinx.coroutines.flow.update

/** Handles filter/chips tab selection (All vs Unread) */
internal class FilterChipsHandler(private val model: NotificationTabViewModel) : (NotificationPageType) -> Unit {
    override fun invoke(chooseType: NotificationPageType) {
        when (chooseType) {
            NotificationPageType.All -> fireEvent("click_filter_all_notifications")
            NotificationPageType.Unread -> fireEvent("click_filter_filter_unread_notifications")
        }

        // Reset pagination to first page when switching tabs
        model.uiState.update {
            it.copy(
                chooseChipsType = chooseType,
                notificationPageNumber = 1, // Reset to page 1
                isLoading = true,
                listNotifications = emptyList() // Clear old list
            )
        }
        model.refreshList(preserveState = false)
    }
}
