package app.events.paging

import app.geo.GeoPoint
import app.logging.FileProviderUtils
import app.map.model.MapItemListLiteModel
import app.result.AvatarResult
import app.result.ResultFactory
import app.usecase.EventSearchParams
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.response.UserResponseLiteDTO

internal suspend fun <T : Any> FlowCollector<T>.collectNearbyUsers(
    request: EventSearchParams,
    dataSource: MapDataSource,
    authToken: String,
    validId: String
) {
    // Null class and tag lists are sent as null; non-null lists are comma-joined.
    val response = dataSource.mapApiService.getUsersLite(
        authorization = authToken,
        eventId = validId,
        geometry = request.geometry,
        searchClass = request.schoolClasses?.joinToString(","),
        tags = request.tags?.joinToString(","),
        addressIsNull = request.addressIsNull,
        hasMapAllowed = request.hasMapAllowed,
        userTypeIn = request.userTypeIn
    )
    if (response.status.isSuccessful()) {
        val body = response.body
        if (body != null) {
            // Each user maps to one lite item; the same coordinates fill both the flat fields and
            // point.
            val result = (body as List<UserResponseLiteDTO>).map {
                // A missing image becomes an empty URL; missing coordinates go through safeDouble.
                MapItemListLiteModel(
                    itemId = it.id,
                    latitude = FileProviderUtils.safeDouble(it.point?.latitude),
                    longitude = FileProviderUtils.safeDouble(it.point?.longitude),
                    url = it.image ?: "",
                    point = GeoPoint(
                        latitude = FileProviderUtils.safeDouble(it.point?.latitude),
                        longitude = FileProviderUtils.safeDouble(it.point?.longitude)
                    )
                )
            }
            // An empty user list is emitted as a success with an empty result, not as an error.
            emit(AvatarResult(result) as T)
        } else {
            emit(
                ResultFactory.error<Any>(
                    message = "Empty response body",
                    code = response.status.code
                ) as T
            )
        }
    } else {
        val msg = response.errorBody?.message().takeIf { !it.isNullOrEmpty() }
            ?: response.status.message
        emit(ResultFactory.error<Any>(msg, response.status.code) as T)
    }
}
