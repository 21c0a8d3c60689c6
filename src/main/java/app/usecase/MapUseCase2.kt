package app.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.crypto.CryptoUtil
import app.events.paging.EventsPagingSource
import app.events.paging.FetchEventsFlow
import app.events.paging.MapDataSource
import app.events.paging.collectNearestEventDistance
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import app.map.model.MapEventItemModel
import app.map.model.MapItemListLiteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import resource.Resource

/**
 * The map's event searches. DI builds it as MapEventsUseCase(repository, N): 0 the paged list,
 * 1 and 2 the map's points and the distance to the nearest event; every method works on every
 * instance.
 */
class MapUseCase2(
    val mapApiRepository: MapDataSource,
    val variant: Int = 0
) {
    private fun userId(): String = mapApiRepository.sessionRepository.sessionKey() ?: ""

    private fun userType(): String = CryptoUtil.encode(mapApiRepository.sessionRepository.userRole())

    // Paged flow of events, 20 items per page
    fun loadEvents(params: EventSearchParams2): Flow<PagingData<MapEventItemModel>> =
        Pager(PagingConfig(20)) {
            EventsPagingSource(
                mapApiRepository.mapApiService, params.geometryLastSearch, params.type, params.tags?.joinToString(","),
                params.startDateEvent, params.endDateEvent, params.eventFilterSubtype?.joinToString(","), params.eventsId,
                params.imageTransform, params.imageOptions, params.blockOldEvent, params.status, params.isOnline,
                userType(), userId()
            )
        }.flow

    /** The events to show as points in the searched area. */
    fun loadEventPoints(params: EventMapFilterParams): Flow<Resource<List<MapItemListLiteModel>>> =
        flow<Resource<List<MapItemListLiteModel>>> { FetchEventsFlow(params, mapApiRepository, userId(), userType()) }
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Kilometres from the given point to the nearest event matching the filter. */
    fun nearestEventDistance(params: EventPublishParams): Flow<Resource<Int>> =
        flow<Resource<Int>> { collectNearestEventDistance(params, mapApiRepository, userId(), userType()) }
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
