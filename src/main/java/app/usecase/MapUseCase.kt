package app.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.events.paging.MapDataSource
import app.events.paging.MapPagingSource

class MapUseCase(
    private val mapApiRepository: MapDataSource,
) {

    /**
     * A fresh MapPagingSource is built each time the pager asks for one, with the same params and
     * 20 items per page.
     */
    fun loadMap(params: EventsSearchParams) = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { MapPagingSource(mapApiRepository, params) }
    ).flow
}
