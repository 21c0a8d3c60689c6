/*
 * A suspending helper that, when scrollToTop is set, jumps the list to its first item without
 * animation and then calls onRefresh. Otherwise it returns at once.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.foundation.lazy.LazyListState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState

@Suppress("NAME_SHADOWING")
internal suspend fun scrollToTopIfRequested(
    uiState: NotificationTabUiState,
    listState: LazyListState,
    onRefresh: () -> Unit
) {
    if (uiState.scrollToTop) {
        listState.scrollToItem(index = 0, scrollOffset = 0)
        onRefresh()
    }
}
