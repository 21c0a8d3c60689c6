/*
 * Clears both isLoading and isRefreshing in the model's UI state within one atomic update.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import kotlinx.coroutines.flow.update

/** Stop loading indicators */
internal class StopLoadingHandler(private val model: NotificationTabViewModel) : () -> Unit {
    override fun invoke() {
        model.uiState.update { it.copy(isLoading = false, isRefreshing = false) }
    }
}
