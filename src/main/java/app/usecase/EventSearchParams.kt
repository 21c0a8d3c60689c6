/*
 * Groups the event search filters and builds two query strings from the centre point and radius.
 */
package app.usecase

import app.point.Point as GeoPoint

/**
 * Defaults are evaluated in order, so geometry uses whatever centerPointSearch holds. For example,
 * a point at 52.1, 21.0 with radius 5 gives "52.1,21.0" and "52.1,21.0,5". A custom
 * centerPointSearch changes geometry as well.
 */
data class EventSearchParams(
    val kilometersValue: Int,
    val centerPoint: GeoPoint,
    val tags: List<String>?,
    val schoolClasses: List<String>?,
    val addressIsNull: Boolean = false,
    val hasMapAllowed: Boolean = true,
    val userTypeIn: String?,
    val centerPointSearch: String = "${centerPoint.latitude},${centerPoint.longitude}",
    val geometry: String = "$centerPointSearch,$kilometersValue"
) {
    // String form uses the "Params" label
    override fun toString(): String =
        "Params(kilometersValue=$kilometersValue, centerPoint=$centerPoint, tags=$tags, " +
            "schoolClasses=$schoolClasses, addressIsNull=$addressIsNull, hasMapAllowed=$hasMapAllowed, " +
            "userTypeIn=$userTypeIn, centerPointSearch=$centerPointSearch, geometry=$geometry)"
}
