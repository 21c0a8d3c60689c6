/*
 * Input for MapUseCase2.nearestEventDistance: a map event filter and a point, plus the status,
 * old-event cutoff and online flag.
 */
package app.usecase

import app.eventfilter.MapEventFilter
import app.point.Point as GeoPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.zenmetix.mobile.ui.utils.toOffsetDateTimeString

/**
 * blockOldEvent defaults to the current local time, formatted as dd MMMM yyyy, HH:mm and
 * converted, taken anew for each instance.
 */
data class EventPublishParams(
    val filters: MapEventFilter,
    val point: GeoPoint,
    val status: String = "PUBLISHED",
    val blockOldEvent: String? = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")).toOffsetDateTimeString(),
    val isOnline: Boolean = false
)
