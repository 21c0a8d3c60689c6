// Stand-in for Google Play services Maps' GoogleMap, which is not served here: the map object that the
// stand-in GoogleMap composable lays out, with the camera it shows.
package com.google.android.gms.maps

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

class GoogleMap internal constructor(internal val cameraPositionState: CameraPositionState) {
    /** The map's size on screen, in dp; zero until it is laid out. */
    internal var widthDp by mutableStateOf(0f)
    internal var heightDp by mutableStateOf(0f)

    val cameraPosition: CameraPosition
        get() = cameraPositionState.position

    /** Null until the map has a size. */
    val projection: Projection?
        get() = if (widthDp > 0f && heightDp > 0f) Projection(cameraPosition, widthDp, heightDp) else null
}
