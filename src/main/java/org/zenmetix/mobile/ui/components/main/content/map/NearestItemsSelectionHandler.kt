/*
 * Takes the items picked near a point on the map, hides the filter icon, and navigates to the list
 * screen that matches the active chip type, passing along the item ids.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.runtime.State
import androidx.navigation.NavController
import mapdata.MapChooseChipsType
import app.map.model.MapItemListLiteModel
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiState

class NearestItemsSelectionHandler(
    private val viewModel: MapGoogleViewModel,
    private val navigator: NavController,
    private val uiState: State<MapUiState>,
) : (List<MapItemListLiteModel>) -> Unit {
    override fun invoke(items: List<MapItemListLiteModel>) {
        // The ids become one comma-separated query value: ids 3 and 7 give "3,7", and an empty
        // list gives an empty value.
        val itemsIdList = items
            .map {
                it.itemId
            }
            .joinToString(
                separator = ",",
            )

        viewModel.hideFilterIcon()

        // Chip types other than these two do nothing once the filter icon is hidden.
        when (uiState.value.chooseChipsType) {
            MapChooseChipsType.CLOUD_EVENTS -> {
                navigator.navigate("mapEventsListView?eventsId=${itemsIdList}")
            }

            MapChooseChipsType.EVENTS -> {
                navigator.navigate("mapCommunityListView?userListId=${itemsIdList}")
            }

            else -> {}
        }
    }
}
