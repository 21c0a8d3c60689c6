/*
 * Handles a filter change by logging an analytics event for the chosen filter, then clearing the
 * list and restarting paging at page one before requesting it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import analytics.Analytics
import kotlinx.coroutines.flow.update

fun NewsViewModel.onFilterChange(type: NotificationNewsFilterType) {
    // Filter types other than these three log no event but still reload the list.
    when (type) {
        NotificationNewsFilterType.All -> Analytics.logEvent("click_filter_all_messages")
        NotificationNewsFilterType.Important -> Analytics.logEvent("click_filter_important_messages")
        NotificationNewsFilterType.Unread -> Analytics.logEvent("click_filter_filter_unread_messages")
        else -> Unit
    }

    uiState.update {
        it.copy(
            filterType = type,
            items = emptyList(),
            isLoading = true,
            pageNumber = 1
        )
    }
    getPage(false)
}
