// Stand-in for Google Play services Maps' CameraPosition (com.google.android.gms:play-services-maps), which is not served here.
package com.google.android.gms.maps.model

/** Where the camera looks ([target]) and how close ([zoom], 0 = the whole world in 256 dp). */
data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
) {
    companion object {
        fun fromLatLngZoom(target: LatLng, zoom: Float): CameraPosition = CameraPosition(target, zoom)
    }
}
