// Stand-in for Google Play services Maps' LatLng (com.google.android.gms:play-services-maps), which is not served here.
package com.google.android.gms.maps.model

/** A point in degrees. */
data class LatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
