/*
 * Stores ten values for NotificationTabView and forwards them unchanged, in constructor order,
 * from a composable invoke. Unlike the content block, it also hands over the view model itself.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavHostController as AppNavigator
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState

/**
 * state is a shared MutableState holder, while isLoadingMore and pageSize are plain values fixed
 * for this instance.
 */
internal class NotificationTabViewContentBlock(
    private val navigator: AppNavigator,
    private val itemBlock: (NotificationItemModel, Boolean, NavHostController, NotificationTabViewModel) -> Unit,
    private val onRefresh: () -> Unit,
    private val isLoadingMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val state: MutableState<Boolean>,
    private val model: NotificationTabViewModel,
    private val onDismiss: () -> Unit,
    private val pageSize: Int,
    private val onFilterDismiss: () -> Unit
) {
    /**
     * Callable only from composition, as it emits NotificationTabView.
     */
    @Composable
    operator fun invoke() {
        NotificationTabView(
            navigator,
            itemBlock,
            onRefresh,
            isLoadingMore,
            onLoadMore,
            state,
            model,
            onDismiss,
            pageSize,
            onFilterDismiss
        )
    }
}
