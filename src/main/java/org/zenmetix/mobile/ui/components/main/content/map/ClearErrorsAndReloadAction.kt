/*
 * Clears the general-error flag in the map UI state, then asks the view model to load the nearest
 * items again.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import kotlinx.coroutines.flow.update

class ClearErrorsAndReloadAction(
    private val viewModel: MapGoogleViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update {
            it.copy(isGeneralError = false)
        }
        viewModel.loadNearestItems()
    }
}
