/*
 * Maps a marker tap to a preview bottom sheet according to the active chip type. The chosen sheet
 * is written into the view model's UI state, which the map screen reads to decide what to show.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import analytics.Analytics
import kotlinx.coroutines.flow.update
import mapdata.MapChooseChipsType
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiBottomSheetState

class MapEventMarkerClickHandler(
    private val viewModel: MapGoogleViewModel,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // CLOUD_EVENTS opens the event preview, while EVENTS logs an analytics event and opens the
        // user preview with the same id. Other chip types ignore the tap.
        when (viewModel.uiStateFlow.value.chooseChipsType) {
            MapChooseChipsType.CLOUD_EVENTS -> {
                viewModel.uiState.update {
                    it.copy(
                        showBottomSheet = MapUiBottomSheetState.ShowMapEventPreviewBottomSheet(
                            id,
                        )
                    )
                }
            }

            MapChooseChipsType.EVENTS -> {
                Analytics.logEvent(event = "click_user_cloud_map")
                viewModel.uiState.update {
                    it.copy(
                        showBottomSheet = MapUiBottomSheetState.ShowMapUserPreviewBottomSheet(
                            id,
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
