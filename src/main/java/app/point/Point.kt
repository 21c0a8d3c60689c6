package app.point

/**
 * A place on the map, in degrees.
 */
data class Point(val latitude: Double, val longitude: Double)
