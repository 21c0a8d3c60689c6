package app.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.crypto.CryptoUtil
import app.events.paging.MapDataSource
import app.events.paging.UserProfilesPagingSource as MapPagingSource
import app.events.paging.collectEventDetails
import app.events.paging.collectNearbyUsers
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import app.map.model.MapItemListLiteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.zenmetix.mobile.data.models.profiles.MapProfilesItemDTO
import resource.Resource

/**
 * The map's people (community) searches. DI builds it as MapCommunityUseCase(repository, N): 0 the
 * paged list, 1 and 2 the map's points and the distance to the nearest person; every method works
 * on every instance.
 */
class MapUseCase(
    private val mapApiRepository: MapDataSource,
    val variant: Int = 0
) {
    private fun userId(): String = mapApiRepository.sessionRepository.sessionKey() ?: ""

    private fun userType(): String = CryptoUtil.encode(mapApiRepository.sessionRepository.userRole())

    /**
     * A fresh MapPagingSource is built each time the pager asks for one, with the same params and
     * 20 items per page.
     */
    fun loadMap(params: EventsSearchParams): Flow<PagingData<MapProfilesItemDTO>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            MapPagingSource(
                mapApiRepository.mapApiService, params.geometryLastSearch, params.classesIds, params.listTagsIds,
                params.userTypeIn, userType(), userId(), params.addressIsNull, params.hasMapAllowed, params.userListId
            )
        }
    ).flow

    /** The people to show as points in the searched area. */
    fun loadUsers(params: EventSearchParams): Flow<Resource<List<MapItemListLiteModel>>> =
        flow<Resource<List<MapItemListLiteModel>>> { collectNearbyUsers(params, mapApiRepository, userId(), userType()) }
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Kilometres from the given point to the nearest person matching the filter. */
    fun nearestUserDistance(params: MapFilterParams): Flow<Resource<Int>> =
        flow<Resource<Int>> { collectEventDetails(params, mapApiRepository, userId(), userType()) }
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
