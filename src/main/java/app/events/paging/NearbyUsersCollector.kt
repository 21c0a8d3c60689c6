/*
 * Fetches the lite list of users inside a map geometry, filtered by school classes, tags, address
 * and map flags and user types. It emits one result into the calling flow. A successful body is
 * mapped item by item into map list models, and a missing body becomes an "Empty response body"
 * error. A failed response becomes an error with the server's message and status code.
 */
package app.events.paging

import app.point.Point as GeoPoint
import app.logging.FileProviderUtils
import app.map.model.MapItemListLiteModel
import resource.AvatarResult
import resource.ResultFactory
import app.usecase.EventSearchParams
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.response.UserResponseLiteDTO

internal suspend fun <T : Any> FlowCollector<T>.collectNearbyUsers(
    request: EventSearchParams,
    dataSource: MapDataSource,
    authToken: String,
    validId: String
) {
    // Null class or tag lists are passed as null rather than as an empty string.
    val response = dataSource.mapApiService.getUsersLite(
        userId = authToken,
        userType = validId,
        geometry = request.geometry,
        schoolClasses = request.schoolClasses?.joinToString(","),
        tags = request.tags?.joinToString(","),
        hasAddress = request.addressIsNull,
        hasMapAllowed = request.hasMapAllowed,
        userTypes = request.userTypeIn
    )
    if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val result = body.map {
                MapItemListLiteModel(
                    itemId = it.id,
                    latitude = FileProviderUtils.toDoubleValue(it.point?.latitude),
                    longitude = FileProviderUtils.toDoubleValue(it.point?.longitude),
                    url = it.image ?: "",
                    point = GeoPoint(
                        latitude = FileProviderUtils.toDoubleValue(it.point?.latitude),
                        longitude = FileProviderUtils.toDoubleValue(it.point?.longitude)
                    )
                )
            }
            emit(AvatarResult(result) as T)
        } else {
            emit(
                ResultFactory.error(
                    message = "Empty response body",
                    errorCode = response.code()
                ) as T
            )
        }
    } else {
        // If the error body is null or empty, the message falls back to the HTTP status message.
        val msg = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() }
            ?: response.message()
        emit(ResultFactory.error(msg, response.code()) as T)
    }
}
