package app.event

import app.event.mapper.EventMapper
import app.result.AvatarResult
import app.result.ResultFactory
import app.usecase.EventsPageParams
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.eventsListFlow(
    params: EventsPageParams,
    dataSource: ServiceBundle,
    schoolId: String,
    studentId: String
) {

    // The safe call keeps a missing pageNumber as null instead of the text "null".
    val response = dataSource.eventApiService.getRecommendedEvents(schoolId, studentId, params.pageNumber?.toString())

    if (response.a.f()) {
        val page = response.b?.let { dto ->
            EventMapper.toEventsPage(dto)
        }
        if (page != null) {
            emit(AvatarResult(page))
        } else {
            emit(ResultFactory.error("Empty response body",response.a.w))
        }
    } else {
        // A null or empty text from response.c falls back to response.a.v. response.a.w is passed
        // through unchanged.
        emit(ResultFactory.error(response.c?.f().takeUnless { it.isNullOrEmpty() } ?: response.a.v,response.a.w))
    }
}
