/*
 * Sets isLoading to false through an atomic update, leaving every other state field as it was.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import kotlinx.coroutines.flow.update

class ResetUiStateAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.uiStateFlow.update { currentState ->
            currentState.copy(isLoading = false)
        }
    }
}
