/*
 * Requests the distance in kilometres from the request point to the nearest user matching the
 * filters. It emits one value into the calling flow: the distance wrapped in AvatarResult on
 * success, or a ResultFactory error carrying the HTTP status code.
 */
package app.events.paging

import resource.AvatarResult
import resource.ResultFactory
import app.usecase.MapFilterParams
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.response.KilometersToNearestEventResponseDTO

internal suspend fun <T : Any> FlowCollector<T>.collectEventDetails(request: MapFilterParams, dataSource: MapDataSource, authToken: String, validId: String) {
    val point = request.point
    val filter = request.filters
    // Filter lists are sent comma-joined, for example tags [a, b] become "a,b". orEmpty sends a
    // null list as an empty string instead of null.
    val response = dataSource.mapApiService.getKilometersToNearestUser(
        userId = authToken,
        userType = validId,
        x = point.latitude,
        y = point.longitude,
        isAddressNull = request.addressIsNull,
        hasMapAllowed = request.hasMapAllowed,
        tagsIn = filter.tags.orEmpty().joinToString(","),
        schoolClassesIn = filter.schoolClass.orEmpty().joinToString(","),
        userTypesIn = request.userTypeIn
    )
    if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            emit(AvatarResult((body as KilometersToNearestEventResponseDTO).distanceInKm) as T)
        } else {
            emit(
                ResultFactory.error(
                    "Empty response body",
                    errorCode = response.code()
                ) as T
            )
        }
    } else {
        // The error body is read as text, and the HTTP status message is used when that text is
        // null or empty.
        val msg = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() }
            ?: response.message()
        emit(ResultFactory.error(msg, response.code()) as T)
    }
}
