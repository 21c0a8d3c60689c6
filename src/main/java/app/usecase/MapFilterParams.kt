/*
 * Community map filter, centre point and user-type restriction; addressIsNull defaults to false,
 * hasMapAllowed to true.
 */
package app.usecase

import app.eventfilter.MapCommunityFilter
import app.point.Point as GeoPoint

data class MapFilterParams(
    val filters: MapCommunityFilter,
    val point: GeoPoint,
    val userTypeIn: String?,
    val addressIsNull: Boolean = false,
    val hasMapAllowed: Boolean = true
)
