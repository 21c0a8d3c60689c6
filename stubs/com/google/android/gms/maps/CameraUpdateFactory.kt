// Stand-in for Google Play services Maps' CameraUpdate and CameraUpdateFactory, which are not served here.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** A change of the camera, applied to the position it starts from. */
class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate { CameraPosition(latLng, zoom) }

    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate { CameraPosition(latLng, it.zoom) }

    fun zoomIn(): CameraUpdate = CameraUpdate { CameraPosition(it.target, it.zoom + 1) }

    fun zoomOut(): CameraUpdate = CameraUpdate { CameraPosition(it.target, it.zoom - 1) }
}
