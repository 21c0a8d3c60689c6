/*
 * Consumes the showToast flag: when it is set, this calls onToastShown and then clears the flag
 * through the model, so the callback runs once per set.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState

/** Handles toast visibility and display logic */
internal class ToastEffect(
    private val onToastShown: () -> Unit,
    private val model: NotificationTabViewModel,
    private val uiState: State<NotificationTabUiState>
) {
    suspend operator fun invoke() {
        // The flag is read from the Compose State snapshot, not from the model's flow.
        if (uiState.value.showToast) {
            onToastShown.invoke()
            model.uiState.update { it.copy(showToast = false) }
        }
    }
}
