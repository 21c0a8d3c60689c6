/*
 * Sets the ładujWęzły flag, derives a search range from two points and loads points around the map
 * center without animation.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import geo.GeoUtils
import kotlin.math.max
import kotlinx.coroutines.flow.update
import app.point.Point as GeoPoint

private class MapViewLoadPoints(private val viewModel: MapGoogleViewModel) :
    (Boolean, GeoPoint, GeoPoint, GeoPoint) -> Unit {
    override fun invoke(
        bool: Boolean,
        point1: GeoPoint,
        point2: GeoPoint,
        mapCenter: GeoPoint
    ) {
        // The flag is written to the state before the load is started.
        viewModel._uiState.update { it.copy(ładujWęzły = bool) }
        // Half the distance between the two points, at least 1
        val range = max(GeoUtils.distanceBetween(point1, point2).toDouble() / 2, 1.0).toInt()
        // If distanceBetween returns 10, the range is 5, and 7 gives 3 after truncation; any
        // distance below 2 gives 1.
        viewModel.loadPoints(
            latLng = mapCenter,
            range = range,
            pokazAnimacje = false
        )
    }
}
