/*
 * Wraps the view model's camera radius update as a three-point callback and always passes true for
 * both trailing flags.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import app.point.Point as GeoPoint

private class MapViewCameraRadius(private val viewModel: MapGoogleViewModel) :
    (GeoPoint, GeoPoint, GeoPoint) -> Unit {
    override fun invoke(
        automaticSearch: GeoPoint, mapCenter: GeoPoint, currentLocation: GeoPoint
    ) =
        viewModel.updateCameraRadius(
            automaticSearch,
            mapCenter,
            currentLocation,
            true,
            true
        )
}
