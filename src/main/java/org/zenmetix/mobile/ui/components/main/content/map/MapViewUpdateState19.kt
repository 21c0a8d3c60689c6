/*
 * Callback that sets pokazDialogInfo in the UI state to the given value.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import kotlinx.coroutines.flow.update

private class MapViewUpdateState19(private val viewModel: MapGoogleViewModel) :
    (Boolean) -> Unit {
    override fun invoke(pokaz: Boolean) = viewModel._uiState.update {
        it.copy(pokazDialogInfo = pokaz)
    }
}
