/*
 * Runs a caller's action, then the lastSendToApi callback held in the ConsentUiState captured at
 * construction.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

internal class ConsentViewContent1_1 : () -> Unit {
    val action: () -> Unit
    val state: ConsentUiState

    constructor(action: () -> Unit, consentUiState: ConsentUiState) : super() {
        this.action = action
        this.state = consentUiState
    }

    override fun invoke() {
        this.action.invoke()
        // This is called second, so it never runs if action throws.
        this.state.lastSendToApi.invoke()
        return Unit
    }
}
