/*
 * Consumes the refreshCounter flag: when it is set, this calls onRefresh and then clears the flag,
 * so a later run does nothing until the flag is set again.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState

/** Triggers a refresh when the refresh flag is set and clears the flag */
internal class RefreshCounterEffect(
    private val onRefresh: () -> Unit,
    private val model: NotificationTabViewModel,
    private val uiState: State<NotificationTabUiState>
) {
    suspend operator fun invoke() {
        // Reads the flag from the passed Compose State but clears it through model.uiState.
        if (uiState.value.refreshCounter) {
            onRefresh.invoke()
            model.uiState.update { it.copy(refreshCounter = false) }
        }
    }
}
