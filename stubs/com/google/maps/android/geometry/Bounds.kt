// Stand-in for android-maps-utils' geometry Bounds and Point (com.google.maps.android:android-maps-utils),
// which are not served here.
package com.google.maps.android.geometry

/** An axis-aligned box; midX and midY split it into quarters. */
class Bounds(
    @JvmField val minX: Double,
    @JvmField val maxX: Double,
    @JvmField val minY: Double,
    @JvmField val maxY: Double,
) {
    @JvmField val midX: Double = (minX + maxX) / 2

    @JvmField val midY: Double = (minY + maxY) / 2

    fun contains(x: Double, y: Double): Boolean = minX <= x && x <= maxX && minY <= y && y <= maxY
}

/** A point on the plane the clustering works in. */
class Point(@JvmField val x: Double, @JvmField val y: Double)
