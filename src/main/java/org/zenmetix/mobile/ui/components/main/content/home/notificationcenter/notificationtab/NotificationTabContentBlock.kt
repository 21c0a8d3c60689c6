/*
 * Bundles the tab's UI state and its callbacks into one object. Its composable invoke passes all
 * eleven values, unchanged and in constructor order, to NotificationTabContent.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavHostController as AppNavigator
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState

/**
 * state and isLoadingMore are plain values fixed at construction, so the block must be rebuilt for
 * the screen to show newer ones; onItemClick also accepts a null sheet state.
 */
internal class NotificationTabContentBlock(
    private val navigator: AppNavigator,
    private val state: NotificationTabUiState,
    private val onChipSelected: (NotificationPageType) -> Unit,
    private val onRetry: () -> Unit,
    private val content: (NotificationItemModel, Boolean, NavHostController) -> Unit,
    private val onToastShown: () -> Unit,
    private val onRefresh: () -> Unit,
    private val isLoadingMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val onItemClick: (BottomSheetViewTypeState?) -> Unit,
    private val onBottomSheetDismiss: () -> Unit
) {
    /**
     * Must be called from composition, since it emits NotificationTabContent.
     */
    @Composable
    operator fun invoke() {
        NotificationTabContent(
            navigator,
            state,
            onChipSelected,
            onRetry,
            content,
            onToastShown,
            onRefresh,
            isLoadingMore,
            onLoadMore,
            onItemClick,
            onBottomSheetDismiss
        )
    }
}
