/*
 * Retries after a general error by marking the state as loading, clearing the error flag, and then
 * calling lastSendToApi on the state captured at construction.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.list.state.EventsUiState

internal class ShowGeneralErrorAction(
    private val viewModel: EventsViewModel,
    private val uiState: EventsUiState
) : Function0<Unit> {
    override fun invoke() {
        viewModel.mutableUiState.update {
            it.copy(isLoading = true, isGeneralError = false)
        }
        uiState.lastSendToApi()
    }
}
