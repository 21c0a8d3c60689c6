/*
 * Supplies Paging with psychologist list pages, 20 at a time, numbered from 1 and only paging
 * forward. Each load maps the page results to list items and also passes the raw results to the
 * filter's removeItems. A failed status or null body becomes LoadResult.Error, as do IO and HTTP
 * exceptions.
 */
package app.async

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.PsychologistApi
import app.eventfilter.PsychologistListFilter
import app.psychologist.PsychologistListItemModel as PsychologistItem
import retrofit2.HttpException as ApiException
import retrofit2.Response as ResultRS
import java.io.IOException
import org.zenmetix.mobile.data.models.psychologist.list.PsychologistsListResponseDTO

class PsychologistPagingSource(
    private val service: PsychologistApi,
    private val dataSource: PsychologistListFilter
) : PagingSource<Int, PsychologistItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PsychologistItem> {
        try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1

            val response: ResultRS<PsychologistsListResponseDTO> =
                service.getPsychologists(page = nextPageNumber, pageSize = 20)

            if (!response.isSuccessful) {
                return LoadResult.Error(Exception(response.message()))
            }

            val data = response.body() ?: return LoadResult.Error(Exception(response.message()))

            // Null results give an empty page rather than an error.
            val results = data.results?.map { it.mapToEventItem() } ?: emptyList()
            dataSource.removeItems(data.results ?: emptyList())

            // nextKey is the page after this one while the response has a next link, so loading
            // page 3 with next present yields nextKey 4, and a null next stops further loads.
            return LoadResult.Page(
                data = results,
                prevKey = null, // Only paging forward.
                nextKey = if (data.next == null) null else nextPageNumber?.plus(1)
            )

        } catch (e: IOException) {
            return LoadResult.Error(e)
        }  catch (apEx: ApiException) {
            return LoadResult.Error(apEx)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PsychologistItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Because prevKey is always null here, the key comes from nextKey minus one, which is
            // the anchor's own page; on the last page both keys are null, so the refresh restarts
            // at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
