/*
 * Marks the home UI state as loading and clears any general error in a single state update.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import kotlinx.coroutines.flow.update

internal class HomeViewShowLoadingAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.uiStateFlow.update { it.copy(isLoading = true, isGeneralError = false) }
    }
}
