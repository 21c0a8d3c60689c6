/*
 * Gives the notification list its own remembered scroll state and a scroll-to-top effect, then
 * passes everything to ListNotificationContent. Paging, chip clicks and banner dismissal go
 * through unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState
import androidx.navigation.NavHostController

@Composable
private fun ListNotification(
    notifications: List<NotificationItemModel>,
    uiState: NotificationTabUiState,
    itemContent: @Composable (NotificationItemModel) -> Unit,
    navController: NavHostController,
    onPullToRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onNotificationClick: (NotificationPageType) -> Unit,
    onDismiss: () -> Unit
) {
    val listState = rememberLazyListState()

    // The effect reruns each time scrollToTop changes. When the flag turns true, the list jumps to
    // the first item and onPullToRefresh runs. When it turns back to false, nothing happens.
    LaunchedEffect(uiState.scrollToTop) {
        scrollToTopIfRequested(uiState, listState, onPullToRefresh)
    }

    ListNotificationContent(
        notifications = notifications,
        uiState = uiState,
        onLoadMore = onLoadMore,
        onNotificationClick = onNotificationClick,
        onDismiss = onDismiss,
        itemContent = itemContent,
        navController = navController,
        listState = listState
    )
}
