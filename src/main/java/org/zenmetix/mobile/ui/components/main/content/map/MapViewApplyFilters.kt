/*
 * Marks filters as applied and resets the map state, then reloads data for the selected chip type.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import java.util.ArrayList
import kotlinx.coroutines.flow.update
import mapdata.MapChipsType

internal class MapViewApplyFilters(private val viewModel: MapGoogleViewModel) :
    () -> Unit {
    override fun invoke() {
        // The update empties the points, sets the radius to 12, asks for a view update, hides the
        // info dialog and stores the current location before any reload starts.
        viewModel._uiState.update {
            it.copy(
                filtryNałożone = true,
                punkty = ArrayList(),
                promień = 12f,
                aktualizujWidok = true,
                pokazDialogInfo = false,
                lastCurrentLocation = viewModel.getCurrentLocation(),
                odpauzowanoWidok = false
            )
        }
        // This reads the state after the update above, and only EVENTS and COMMUNITY have a
        // branch.
        when (viewModel.uiState.value.chooseChipsType) {
            MapChipsType.EVENTS -> viewModel.loadNearestItems()
            MapChipsType.COMMUNITY -> viewModel.updateUserView()
        }
    }
}
