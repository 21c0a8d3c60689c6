package app.events.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.SearchApi
import app.event.mapper.toMapEventItem as toEventSummary
import app.map.model.MapEventItemModel as Event
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages through the events of the map list. The constructor values go to
 * SearchApi.getFilteredEvents in its parameter order: ageGroup is the user's id, organizerId the
 * user-type segment, eventTypeId the geometry, cityName the type, districtName the tags, sportName
 * and dateFrom the start and end bounds, maxDistance is_online, longitude the status, latitude the
 * end lower bound, onlyFree image_transform, keyword opt, pageSize id__in, sortOrder subtype__in.
 */
class EventsPagingSource(
    private val mapApiService: SearchApi,
    private val eventTypeId: String?,
    private val cityName: String?,
    private val districtName: String?,
    private val sportName: String?,
    private val dateFrom: String?,
    private val sortOrder: String?,
    private val pageSize: String?,
    private val onlyFree: Boolean,
    private val keyword: String?,
    private val latitude: String?,
    private val longitude: String?,
    private val maxDistance: Boolean?,
    private val organizerId: String?,
    private val ageGroup: String?
) : PagingSource<Int, Event>() {

    /**
     * Restarts from the key of the page closest to the anchor. Returns null before anything is
     * anchored.
     */
    override fun getRefreshKey(state: PagingState<Int, Event>): Int? {
        val anchor = state.anchorPosition ?: return null
        val closest = state.closestPageToPosition(anchor) ?: return null
        return closest.prevKey?.plus(1) ?: closest.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Event> {
        return try {
            // Pages are numbered from 1, and the initial load carries no key.
            val page = params.key ?: 1


            val response = mapApiService.getFilteredEvents(
                ageGroup.orEmpty(),
                organizerId.orEmpty(),
                eventTypeId,
                cityName,
                districtName,
                sportName,
                dateFrom,
                maxDistance?.toString(),
                longitude,
                longitude,
                latitude,
                page,
                onlyFree,
                keyword,
                pageSize,
                sortOrder,
            )




            // A successful status with no body is reported as an error, not as an empty page.
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!
                val results = data.results.map { it.toEventSummary() }

                // Paging only runs forward. prevKey is always null, and paging ends once the
                // server's next link is null.
                LoadResult.Page(
                    data = results,
                    prevKey = null,
                    nextKey = if (data.next == null) null else page + 1
                )
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
