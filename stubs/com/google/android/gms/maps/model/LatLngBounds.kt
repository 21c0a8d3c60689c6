// Stand-in for Google Play services Maps' LatLngBounds and VisibleRegion, which are not served here.
package com.google.android.gms.maps.model

/** A box on the map between its south-west and north-east corners. */
data class LatLngBounds(
    @JvmField val southwest: LatLng,
    @JvmField val northeast: LatLng,
) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    fun contains(point: LatLng): Boolean =
        point.latitude in southwest.latitude..northeast.latitude && point.longitude in southwest.longitude..northeast.longitude
}

/** The part of the map the camera shows. */
class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)
