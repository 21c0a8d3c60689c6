package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.lifecycle.viewModelScope
import app.notification.NotificationType
import app.usecase.NotificationQuery
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/** Marks all notifications as seen */
internal class MarkAllSeenHandler(private val model: NotificationTabViewModel) : () -> Unit {
    /**
     * Each call launches another collector in viewModelScope. Every emission raises
     * refreshCounter, which RefreshCounterEffect turns into a refresh.
     */
    override fun invoke() {
        model.pageRepository
            .observe(NotificationQuery(NotificationType.NOTIFICATION))
            .onEach {
                model.uiState.update { state ->
                    state.copy(refreshCounter = true)
                }
            }
            .launchIn(model.viewModelScope)
    }
}
