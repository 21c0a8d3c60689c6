/*
 * Feeds the Paging library with comment pages from the event API. The library calls load with a
 * page-number key starting at 1, and getRefreshKey picks the page to reload after invalidation.
 * Each successful load also reports the server's total comment count through onCount.
 */
package app.events.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.event.ServiceBundle
import app.event.mapper.toCommentItems
import app.event.model.CommentEventItemModel
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages through the comments of event [eventId], [pageSize] at a time; the user's own comments
 * (by [userId]) are marked.
 */
class EventCommentsPagingSource(
    private val serviceBundle: ServiceBundle,
    private val userId: String,
    private val userType: String,
    private val eventId: Long,
    private val pageSize: Int = 20,
    /** Gets the total number of comments with each loaded page. */
    private val onCount: (Int) -> Unit = {}
) : PagingSource<Int, CommentEventItemModel>() {

    override fun getRefreshKey(state: PagingState<Int, CommentEventItemModel>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // The page number is rebuilt from the nearest page's neighbours, for example prevKey 2
        // gives 3 and, on the first page, nextKey 2 gives 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentEventItemModel> {
        val page = params.key ?: 1
        return try {
            val response = serviceBundle.eventApiService.getComments(userId, userType, eventId.toString(), page, pageSize)
            val body = response.body()
            // A page is built only from a successful response with a body. Any other response
            // becomes an HttpException error.
            if (response.isSuccessful && body != null) {
                val next: String? = body.next
                onCount(body.count)
                LoadResult.Page(
                    data = body.results.toCommentItems(eventId, userId.toLongOrNull() ?: -1L),
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (next == null) null else page + 1
                )
            } else {
                LoadResult.Error(HttpException(response))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
