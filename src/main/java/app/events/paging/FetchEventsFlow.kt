/*
 * Fetches the lightweight event list for the map and emits it into a flow collector as a Resource.
 * Filter fields go to getEventsLite as they are, except lists, which are flattened to text. A
 * successful body becomes map items; any other outcome becomes an error carrying the HTTP status
 * code.
 */
package app.events.paging

import app.map.model.MapItemListLiteModel
import app.usecase.EventMapFilterParams
import app.logging.FileProviderUtils
import app.point.Point as GeoPoint
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one result per call: either the mapped items, or an error carrying the HTTP code.
 * startDate and endDate are the user's id and user-type path segment.
 */
public suspend fun FlowCollector<Resource<List<MapItemListLiteModel>>>.FetchEventsFlow(params: EventMapFilterParams, repository: MapDataSource, startDate: String, endDate: String) {
    // Each list is sent as one comma-joined value, for example [3, 7] becomes "3,7", and a null
    // list is passed on as null.
    val tags = params.tags?.joinToString(",")
    val subtype = params.eventFilterSubtype?.joinToString(",")
    val onlineStr = params.isOnline.toString()

    val response = repository.mapApiService.getEventsLite(
        startDate,
        endDate,
        params.geometry,
        params.type,
        tags,
        params.startDateEvent,
        params.endDateEvent,
        onlineStr,
        params.status,
        params.status,
        params.blockOldEvent,
        params.imageTransform,
        params.imageOptions,
        subtype
    )


    if (response.isSuccessful) {
        // A successful status with no body still counts as a failure and is reported with that
        // status code, and the function returns without emitting any items.
        val dtos = response.body() ?: run {
            emit(ResultFactory.error("Empty response body", errorCode = response.code()))
            return
        }

        val items = dtos.map { dto ->
            MapItemListLiteModel(
                dto.id,
                FileProviderUtils.toDoubleValue(dto.address?.point?.latitude),
                FileProviderUtils.toDoubleValue(dto.address?.point?.longitude),
                dto.image ?: "",
                GeoPoint(
                    latitude = FileProviderUtils.toDoubleValue(dto.address?.point?.latitude),
                    longitude = FileProviderUtils.toDoubleValue(dto.address?.point?.longitude)
                )
            )
        }

        emit(AvatarResult(items))
    } else {
        // The server's error body is used as the message first; if it is missing or empty, the
        // HTTP status message is used instead.
        val msg = response.errorBody()?.string()
            .takeUnless { it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(msg, errorCode = response.code()))

    }
}
