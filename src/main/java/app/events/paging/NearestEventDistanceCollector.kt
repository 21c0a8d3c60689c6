package app.events.paging

import app.result.AvatarResult
import app.result.ResultFactory
import app.usecase.EventPublishParams
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.response.KilometersToNearestEventResponseDTO

internal suspend fun <T : Any> FlowCollector<T>.collectNearestEventDistance(request: EventPublishParams, dataSource: MapDataSource, authToken: String, validId: String) {
    val point = request.point
    val filter = request.filters
    // Null tag and subtype lists are sent as null; a list [a, b] becomes "a,b".
    val response = dataSource.mapApiService.getKilometersToNearestEvent(
        authorization = authToken,
        id = validId,
        latitude = point.latitude,
        longitude = point.longitude,
        online = request.isOnline.toString(),
        minDateTime = request.status,
        maxDateTime = request.status,
        blockOldEvent = request.blockOldEvent,
        type = filter.type,
        tags = filter.tags?.joinToString(","),
        startDateTime = filter.startDateEvent,
        endDateTime = filter.endDateEvent,
        subType = filter.eventFilterSubtype?.joinToString(","),
    )
    if (response.status.isSuccessful()) {
        val body = response.body
        // A successful status without a body still emits an error with that status code.
        if (body != null) {
            // This cast is unchecked, so a mismatched T surfaces only where the collector uses the
            // value.
            emit(AvatarResult((body as KilometersToNearestEventResponseDTO).distanceInKm) as T)
        } else {
            emit(
                ResultFactory.error<Any>(
                    "Empty response body",
                    code = response.status.code
                ) as T
            )
        }
    } else {
        // Use the error body's message unless it is null or empty, then fall back to the HTTP
        // status message.
        val msg = response.errorBody?.message().takeIf { !it.isNullOrEmpty() }
            ?: response.status.message
        emit(ResultFactory.error<Any>(msg, response.status.code) as T)
    }
}
