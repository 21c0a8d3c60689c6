/*
 * Resets the loading flag in the map UI state before asking the view model to load the nearest
 * items again.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import kotlinx.coroutines.flow.update

class ClearLoaderAndReloadAction(
    private val viewModel: MapGoogleViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update {
            it.copy(isLoading = false)
        }
        viewModel.loadNearestItems()
    }
}
