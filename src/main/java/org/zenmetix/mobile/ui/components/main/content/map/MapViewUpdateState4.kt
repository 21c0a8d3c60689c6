/*
 * Callback that clears showBottomSheet to null in the UI state.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import kotlinx.coroutines.flow.update

private class MapViewUpdateState4(private val viewModel: MapGoogleViewModel) :
    () -> Unit {
    override fun invoke() =
        viewModel._uiState.update { it.copy(showBottomSheet = null) }
}
