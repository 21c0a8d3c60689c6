package app.profile

import app.point.Point
import org.zenmetix.mobile.data.models.profile.PointDTO

/**
 * Converts the server's point (longitude first) to the app's [Point] and back.
 */
object PointMapper {
    fun fromDto(dto: PointDTO): Point = Point(latitude = dto.latitude, longitude = dto.longitude)

    fun toDto(point: Point): PointDTO = PointDTO(longitude = point.longitude, latitude = point.latitude)
}
