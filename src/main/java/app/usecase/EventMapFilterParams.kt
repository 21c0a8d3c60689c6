/*
 * Describes one map search for events: a radius in kilometres around a centre point plus optional
 * filters, with query strings derived from them by default.
 */
package app.usecase

import app.point.Point as GeoPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.zenmetix.mobile.ui.utils.toOffsetDateTimeString

/**
 * Defaults are evaluated in order at construction, so geometry can reuse centerPointSearch; for
 * latitude 52.2, longitude 21.0 and 10 km they become "52.2,21.0" and "52.2,21.0,10".
 * blockOldEvent is read from the clock anew on each construction.
 */
data class EventMapFilterParams(
    val kilometersValue: Int,
    val centerPoint: GeoPoint,
    val type: String?,
    val tags: List<*>?,
    val startDateEvent: String?,
    val endDateEvent: String?,
    val eventFilterSubtype: ArrayList<*>?,
    val status: String = "PUBLISHED",
    val blockOldEvent: String? = LocalDateTime.now().format(
        DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")
    ).toOffsetDateTimeString(),
    val isOnline: Boolean = false,
    val centerPointSearch: String = "${centerPoint.latitude},${centerPoint.longitude}",
    val geometry: String = "$centerPointSearch,$kilometersValue",
    val imageTransform: Boolean = true,
    val imageOptions: String = "w=100,h=100,fit=crop",
) {
    override fun toString(): String =
        "Params(kilometersValue=$kilometersValue, centerPoint=$centerPoint, type=$type, tags=$tags, " +
            "startDateEvent=$startDateEvent, endDateEvent=$endDateEvent, eventFilterSubtype=$eventFilterSubtype, " +
            "status=$status, blockOldEvent=$blockOldEvent, isOnline=$isOnline, " +
            "centerPointSearch=$centerPointSearch, geometry=$geometry, imageTransform=$imageTransform, " +
            "imageOptions=$imageOptions)"
}
