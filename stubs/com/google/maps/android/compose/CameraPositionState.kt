// Stand-in for maps-compose's CameraPositionState and rememberCameraPositionState
// (com.google.maps.android:maps-compose), which are not served here.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** The camera of one map: where it looks, whether it is moving (a drag or an animation), and the projection once laid out. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    var isMoving: Boolean by mutableStateOf(false)
        internal set

    internal var map: GoogleMap? by mutableStateOf(null)
    internal var minZoom = 2f
    internal var maxZoom = 21f

    val projection: Projection?
        get() = map?.projection

    /** Moves the camera at once. */
    fun move(update: CameraUpdate) {
        position = clamp(update.apply(position))
    }

    /** Moves the camera in steps over [durationMs], moving while it runs. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = 300) {
        val from = position
        val to = clamp(update.apply(from))
        isMoving = true
        try {
            val start = withFrameNanos { it }
            var t = 0f
            while (t < 1f) {
                t = withFrameNanos { (it - start) / 1_000_000f / durationMs.coerceAtLeast(1) }.coerceAtMost(1f)
                position = CameraPosition(
                    LatLng(from.target.latitude + (to.target.latitude - from.target.latitude) * t,
                        from.target.longitude + (to.target.longitude - from.target.longitude) * t),
                    from.zoom + (to.zoom - from.zoom) * t,
                )
            }
        } finally {
            position = to
            isMoving = false
        }
    }

    /** Pans by a drag of [dx], [dy] dp, as a finger drags the map. */
    internal fun panBy(dx: Float, dy: Float) {
        val p = projection ?: return
        position = CameraPosition(p.fromScreenDp(p.widthDp / 2 - dx, p.heightDp / 2 - dy), position.zoom)
    }

    internal fun clamp(p: CameraPosition) = CameraPosition(p.target, p.zoom.coerceIn(minZoom, maxZoom))
}

@Composable
inline fun rememberCameraPositionState(crossinline init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
