package app.usecase

import Y8.h_2
import app.common.RequestBlock
import app.events.paging.MapDataSource
import v3.W_2
import v3.x0_2
import v3.z0_2

class MapUseCase2(
    val mapApiRepository: MapDataSource
) {

    // Paged flow of events, 20 items per page
    fun loadEvents(params: EventSearchParams2) : h_2 =
        W_2(x0_2(RequestBlock(this, 23, params), null), null, z0_2(20)).f

}
