/*
 * Fires onRefresh once when refreshCounter is true, then clears that flag in the view model so
 * later reads of the state do not fire it again.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

fun newsViewEffectRefresh(
    onRefresh: () -> Unit,
    viewModel: NewsViewModel,
    uiState: State<NewsUiState>
) {
    uiState.value
        .takeIf { it.refreshCounter }
        ?.also {
            onRefresh()
            viewModel.uiState.update { state -> state.copy(refreshCounter = false) }
        }
}
