package util

import app.point.Point
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Distances on the map. */
object PainterResources {
    private const val EARTH_RADIUS_KM = 6371.0

    /** Great-circle distance between [start] and [end], in kilometres (the unit of a search geometry's radius). */
    fun distanceBetween(start: Point, end: Point): Double {
        val dLat = Math.toRadians(end.latitude - start.latitude)
        val dLng = Math.toRadians(end.longitude - start.longitude)
        val h = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(start.latitude)) * cos(Math.toRadians(end.latitude)) * sin(dLng / 2).pow(2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(h))
    }
}
