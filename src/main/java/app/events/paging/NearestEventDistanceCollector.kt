/*
 * Requests the distance in kilometres from the request point to the nearest event matching the
 * status, online, type, tag, subtype and date filters. It then emits one value into the calling
 * flow: AvatarResult with the distance, or a ResultFactory error carrying the HTTP code.
 */
package app.events.paging

import resource.AvatarResult
import resource.ResultFactory
import app.usecase.EventPublishParams
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.response.KilometersToNearestEventResponseDTO

internal suspend fun <T : Any> FlowCollector<T>.collectNearestEventDistance(request: EventPublishParams, dataSource: MapDataSource, authToken: String, validId: String) {
    val point = request.point
    val filter = request.filters
    // isOnline is sent as the text of the Boolean, for example "true". Tag and subtype lists are
    // comma-joined and stay null when absent.
    val response = dataSource.mapApiService.getKilometersToNearestEvent(
        userId = authToken,
        userType = validId,
        x = point.latitude,
        y = point.longitude,
        isOnline = request.isOnline.toString(),
        datesStatusIn = request.status,
        statusIn = request.status,
        endDatetimeGte = request.blockOldEvent,
        typeIn = filter.type,
        tagsIn = filter.tags?.joinToString(","),
        startDatetimeGte = filter.startDateEvent,
        endDatetimeLte = filter.endDateEvent,
        subtypeIn = filter.eventFilterSubtype?.joinToString(","),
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
        // If the error body is null or empty, the message falls back to the HTTP status message.
        val msg = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() }
            ?: response.message()
        emit(ResultFactory.error(msg, response.code()) as T)
    }
}
