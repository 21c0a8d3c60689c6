/*
 * Calls onNavigate once when showToast is true, then clears that flag in the view model so later
 * reads do not repeat the call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

fun newsViewEffectToast(
    onNavigate: () -> Unit,
    viewModel: NewsViewModel,
    uiState: State<NewsUiState>
) {
    uiState.value
        .takeIf { it.showToast }
        ?.also {
            onNavigate()
            viewModel.uiState.update { state -> state.copy(showToast = false) }
        }
}
