/*
 * Turns the visible map area into a search radius and opens the list screen for the active chip
 * type. The camera's corner points give a radius and the centre gives coordinates, and both go
 * into one geometryLastSearch query value. The chip type in the shared UI state then picks the
 * route and the analytics event.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import analytics.Analytics
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.point.Point as GeoPoint
import mapdata.MapChooseChipsType
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiState
import util.PainterResources

class CameraRadiusChangeHandler(
    private val uiState: State<MapUiState>,
    private val navigator: NavController,
) : (GeoPoint, GeoPoint, GeoPoint) -> Unit {
    override fun invoke(
        cameraTopRightPoint: GeoPoint,
        cameraBottomLeftPoint: GeoPoint,
        cameraCoordinates: GeoPoint,
    ) {
        // The radius is half the corner-to-corner distance, raised to at least 1 and then
        // truncated. A distance of 5000.8 gives 2500, and 1.5 gives 0.75, which is raised to 1.
        val newRadius: Int = PainterResources.distanceBetween(
            start = cameraTopRightPoint,
            end = cameraBottomLeftPoint,
        ).div(2.0)
            .coerceAtLeast(1.0)
            .toInt()
        val geometryLastSearch: String = "${cameraCoordinates.latitude},${cameraCoordinates.longitude}"
        // Yields "lat,lng,radius", for example "52.1,21.0,2500".
        val radius: String = "${geometryLastSearch},${newRadius}"


        when (uiState.value.chooseChipsType) {
            MapChooseChipsType.CLOUD_EVENTS -> {
                Analytics.logEvent(event = "click_event_list_event_map")

                navigator.navigate("mapEventsListView?geometryLastSearch=${radius}")
            }

            MapChooseChipsType.EVENTS -> {
                Analytics.logEvent(event = "click_user_list_cloud_map")

                navigator.navigate("mapCommunityListView?geometryLastSearch=${radius}")
            }

            else -> {}
        }
    }
}
