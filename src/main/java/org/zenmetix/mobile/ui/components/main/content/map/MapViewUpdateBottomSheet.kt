/*
 * Callback that opens the my-location information bottom sheet by setting it in the UI state.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiBottomSheetState

private class MapViewUpdateBottomSheet(private val viewModel: MapGoogleViewModel) :
    () -> Unit {
    override fun invoke() = viewModel._uiState.update {
        it.copy(showBottomSheet = MapUiBottomSheetState.ShowMyLocationInformationBottomSheet.INSTANCE)
    }
}
