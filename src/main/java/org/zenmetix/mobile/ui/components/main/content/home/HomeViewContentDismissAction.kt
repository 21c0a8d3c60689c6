/*
 * Runs the wrapped action first and then calls lastSendToApi on the given home UI state, always in
 * that order.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

internal class HomeViewContentDismissAction(
    private val action: () -> Unit,
    private val state: HomeUiState
) : () -> Unit {
    override fun invoke() {
        action()
        state.lastSendToApi()
    }
}
