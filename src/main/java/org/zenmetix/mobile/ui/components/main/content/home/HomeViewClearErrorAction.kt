/*
 * Resets the general-error flag in the view model's UI state and copies every other field
 * unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import kotlinx.coroutines.flow.update

internal class HomeViewClearErrorAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.uiStateFlow.update { it.copy(isGeneralError = false) }
    }
}
