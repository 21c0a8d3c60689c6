package app.events.paging

import app.result.AvatarResult
import app.result.ResultFactory
import app.usecase.MapFilterParams
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.response.KilometersToNearestEventResponseDTO

internal suspend fun <T : Any> FlowCollector<T>.collectEventDetails(request: MapFilterParams, dataSource: MapDataSource, authToken: String, validId: String) {
    val point = request.point
    val filter = request.filters
    // Tags and classes are always joined, so an empty list is sent as an empty string rather than
    // null.
    val response = dataSource.mapApiService.getKilometersToNearestUser(
        authorization = authToken,
        id = validId,
        latitude = point.latitude,
        longitude = point.longitude,
        addressIsNull = request.addressIsNull,
        hasMapAllowed = request.hasMapAllowed,
        tags = filter.tags.joinToString(","),
        classes = filter.schoolClass.joinToString(","),
        userTypeIn = request.userTypeIn
    )
    if (response.status.isSuccessful()) {
        val body = response.body
        if (body != null) {
            // The body is read as the nearest-event distance DTO; only its distanceInKm is
            // emitted.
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
        // Error text falls back to the status message when the body gives none.
        val msg = response.errorBody?.message().takeIf { !it.isNullOrEmpty() }
            ?: response.status.message
        emit(ResultFactory.error<Any>(msg, response.status.code) as T)
    }
}
