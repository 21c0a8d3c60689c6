/*
 * Immutable state of the news tab: the loaded notification items, their filter and page position,
 * loading and error flags, and requests to scroll to the top, open a bottom sheet or show a toast.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState

/**
 * The defaults describe a first load: isLoading is true, pageNumber is 1, and a next page is
 * assumed to be available.
 */
data class NewsUiState(
    val items: List<NotificationItemModel> = emptyList(),
    val filterType: NotificationNewsFilterType = NotificationNewsFilterType.All,
    val isLoading: Boolean = true,
    val isItemsLoading: Boolean = false,
    val isBannerVisible: Boolean = false,
    val isNextPageAvailable: Boolean = true,
    val isGeneralError: Boolean = false,
    val pageNumber: Int = 1,
    val scrollToTop: Boolean = false,
    val openBottomSheet: BottomSheetViewTypeState? = null,
    val showToast: Boolean = false,
    val refreshCounter: Boolean = false,
)
