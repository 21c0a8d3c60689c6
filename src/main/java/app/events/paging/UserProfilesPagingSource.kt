package app.events.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.SearchApi
import org.zenmetix.mobile.data.models.profiles.MapProfilesItemDTO
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages through the people of the map list. The constructor values go to
 * SearchApi.getMobileProfiles in its parameter order: rangeKey is the user's id, sortOrder the
 * user-type segment, cityName the geometry, sportName the tags, districtName the school classes,
 * onlyActive address__isnull, onlyVerified has_map_allowed, keyword user_types__in, ageGroup id__in.
 */
class UserProfilesPagingSource(
    private val mapApiService: SearchApi,
    private val cityName: String?,
    private val districtName: String?,
    private val sportName: String?,
    private val keyword: String?,
    private val sortOrder: String?,
    private val rangeKey: String?,
    private val onlyActive : Boolean?,
    private val onlyVerified : Boolean?,
    private val ageGroup : String?
) : PagingSource<Int, MapProfilesItemDTO>() {

    /**
     * Refreshes at the page nearest the anchor, or null if nothing is anchored.
     */
    override fun getRefreshKey(state: PagingState<Int, MapProfilesItemDTO>): Int? {
        val anchor = state.anchorPosition ?: return null
        val closest = state.closestPageToPosition(anchor)
        return closest?.prevKey?.plus(1) ?: closest?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MapProfilesItemDTO> {
        return try {
            // The first load has no key and starts at page 1.
            val page = params.key ?: 1


            val response = mapApiService.getMobileProfiles(
                rangeKey.orEmpty(),
                sortOrder.orEmpty(),
                cityName,
                sportName,
                districtName,
                onlyActive,
                onlyVerified,
                keyword,
                ageGroup,
                page
            )




            // An empty body on a successful status becomes an error rather than an empty page.
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!
                val results = data.results

                // Backward loading is disabled. Forward loading stops when the response has no
                // next link.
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
