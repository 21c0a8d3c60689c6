package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails

import app.notification.NotificationItemModel

/**
 * lastSendToApi defaults to a no-op, so calling it before a value is assigned does nothing.
 */
data class NewsDetailUiState(
    val isBottomSheetVisible: Boolean = false,
    val isLoading: Boolean = false,
    val newsContentType: NewsContentType = NewsContentType.Initial,
    val notificationItemModel: NotificationItemModel? = null,

    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = { },
    val isEventNotFoundError: Boolean = false,
    val isScreenOpenByPush: Boolean = false,
    // Going back from a message shows the notification centre with its messages list.
    val showNewsList: Boolean = true,
)
