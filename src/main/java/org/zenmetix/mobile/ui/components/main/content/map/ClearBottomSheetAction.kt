/*
 * Replaces whatever bottom sheet the map state holds with the visibility-more-info sheet, through
 * an atomic update of the view model's UI state flow.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiBottomSheetState

class ClearBottomSheetAction(
    private val viewModel: MapGoogleViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update {
            it.copy(
                showBottomSheet = MapUiBottomSheetState.ShowVisibilityOnTheMapMoreInfoBottomSheet.INSTANCE
            )
        }
    }
}
