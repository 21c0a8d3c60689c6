// Stand-in for Google Play services Maps' Projection, which is not served here. The stand-in map is
// drawn in Web Mercator: at zoom z the whole world is 256 * 2^z dp wide.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/** Turns coordinates into places on a map of [widthDp] x [heightDp] seen through [camera], and back. */
class Projection internal constructor(
    internal val camera: CameraPosition,
    internal val widthDp: Float,
    internal val heightDp: Float,
) {
    private val worldSize: Double get() = 256.0 * 2.0.pow(camera.zoom.toDouble())

    /** The map's corners as coordinates. */
    val visibleRegion: VisibleRegion
        get() = VisibleRegion(LatLngBounds(fromScreenDp(0f, heightDp), fromScreenDp(widthDp, 0f)))

    /** Where [point] lies on the map, in dp from its top-left corner. */
    fun toScreenDp(point: LatLng): Pair<Float, Float> {
        val (cx, cy) = toWorld(camera.target)
        val (x, y) = toWorld(point)
        return Pair(((x - cx) * worldSize + widthDp / 2).toFloat(), ((y - cy) * worldSize + heightDp / 2).toFloat())
    }

    /** The coordinates at [x], [y] dp from the map's top-left corner. */
    fun fromScreenDp(x: Float, y: Float): LatLng {
        val (cx, cy) = toWorld(camera.target)
        return fromWorld(cx + (x - widthDp / 2) / worldSize, cy + (y - heightDp / 2) / worldSize)
    }

    companion object {
        /** [point] on the world square: 0..1 from west to east and from north to south. */
        fun toWorld(point: LatLng): Pair<Double, Double> {
            val s = sin(Math.toRadians(point.latitude.coerceIn(-85.0511, 85.0511)))
            return Pair((point.longitude + 180.0) / 360.0, 0.5 - ln((1 + s) / (1 - s)) / (4 * PI))
        }

        fun fromWorld(x: Double, y: Double): LatLng =
            LatLng(90.0 - 360.0 / PI * atan(exp((y - 0.5) * 2 * PI)), x * 360.0 - 180.0)
    }
}
