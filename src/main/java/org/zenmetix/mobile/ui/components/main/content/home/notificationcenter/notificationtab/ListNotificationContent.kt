/*
 * Builds the notification list as a single lazy column with four parts in order. First comes a
 * header holding an optional push-permission banner and the chips. Next is a spinner or an empty
 * state, then the notifications, then a small footer spinner while the next page loads. The caller
 * owns the scroll state and the paging flags, and this composable asks for more pages through
 * onLoadMore.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.banner.NotificationCenterPushPermissionBanner
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState
import androidx.navigation.NavHostController

@Suppress("NAME_SHADOWING")
@Composable
internal fun ListNotificationContent(
    notifications: List<NotificationItemModel>,
    uiState: NotificationTabUiState,
    onLoadMore: () -> Unit,
    onNotificationClick: (NotificationPageType) -> Unit,
    onDismiss: () -> Unit,
    itemContent: @Composable (NotificationItemModel) -> Unit,
    navController: NavHostController,
    listState: LazyListState
) {
    LazyColumn(
        state = listState
    ) {
        // The banner and the chips share one list item, so they scroll away together with the
        // notifications instead of staying pinned.
        item {
            if (uiState.showBanner) {

                NotificationCenterPushPermissionBanner(
                    modifier = Modifier.padding(bottom = 16.dp),
                    onClick = onDismiss
                )
            }
            TopChips(
                state = uiState,
                onClickChips = onNotificationClick
            )
        }
        if (uiState.isLoading) {
            item(content = NotificationTabViewSingletons.fullScreenLoadingLambda)
        }

        // The empty state appears only after loading finishes, so a first load shows the spinner
        // and not an empty message.
        if (notifications.isEmpty() && !uiState.isLoading) {
            item {
                EmptyState(state = uiState)
            }
        }

        val size = notifications.size
        items(size) {
            // Request the next page when one of the last ten items is shown
            if (it + 10 > size) {
                // Skipping the call while a page is already loading stops each recomposition of
                // the tail items from firing repeat requests. For example, with 25 items, indices
                // 16 to 24 pass the check above.
                if (!uiState.loadNextPage) {
                    onLoadMore()
                }
            }
            itemContent(notifications[it])
        }

        // When loading next page
        if (uiState.loadNextPage) {
            item(content = NotificationTabViewSingletons.smallLoadingLambda)
        }
    }
}
