/*
 * Supplies participant pages to the Paging library. Each load picks the per-date or the
 * whole-event endpoint depending on whether eventDateId is set, and that choice stays fixed for
 * the source's lifetime. Keys are page numbers starting at 1, and every row is mapped with
 * toParticipantUser.
 */
package app.events.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.event.ServiceBundle
import app.event.mapper.toParticipantUser
import app.event.model.EventUserParticipantsItemModel
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages through the participants of event [eventId]: of one date when [eventDateId] is given
 * (periodic events), of the whole event otherwise.
 */
class EventParticipantsPagingSource(
    private val serviceBundle: ServiceBundle,
    private val userId: String,
    private val userType: String,
    private val eventId: Long,
    private val eventDateId: Int?
) : PagingSource<Int, EventUserParticipantsItemModel>() {

    override fun getRefreshKey(state: PagingState<Int, EventUserParticipantsItemModel>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // This is the number of the page nearest the anchor, taken from its neighbours' keys. For
        // example, nextKey 4 gives 3.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EventUserParticipantsItemModel> {
        val page = params.key ?: 1
        return try {
            val api = serviceBundle.eventApiService
            // eventDateId is a constructor val, so the smart cast to Int holds inside this branch.
            val response = if (eventDateId != null) {
                api.getEventDateParticipants(userId, userType, eventId.toString(), eventDateId, page)
            } else {
                api.getEventParticipants(userId, userType, eventId.toString(), page)
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // prevKey is null on page 1, and nextKey is null once the server reports no next
                // page. Either null stops loading in that direction.
                LoadResult.Page(
                    data = body.results.map { it.toParticipantUser() },
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (body.next == null) null else page + 1
                )
            } else {
                LoadResult.Error(HttpException(response))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
