package app.event

import app.event.mapper.EventMapper
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import app.usecase.EventsPageParams
import app.event.model.EventsListModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads one page of the events recommended to the user (the "for you" tab).
 */
class EventsListFlow(
    private val params: EventsPageParams,
    private val serviceBundle: ServiceBundle,
    private val userId: String,
    private val userType: String
) : suspend (FlowCollector<Resource<EventsListModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<EventsListModel>>) =
        collector.eventsListFlow(params, serviceBundle, userId, userType)
}

suspend fun FlowCollector<Resource<EventsListModel>>.eventsListFlow(
    params: EventsPageParams,
    dataSource: ServiceBundle,
    schoolId: String,
    studentId: String
) {

    // The safe call keeps a missing pageNumber as null instead of the text "null".
    val response = dataSource.eventApiService.getRecommendedEvents(schoolId, studentId, params.pageNumber?.toString())

    if (response.isSuccessful) {
        val page = response.body()?.let { dto ->
            EventMapper.toEventsPage(dto)
        }
        if (page != null) {
            emit(AvatarResult(page))
        } else {
            emit(ResultFactory.error("Empty response body",response.code()))
        }
    } else {
        // A null or empty error body falls back to the status message. response.code() is passed
        // through unchanged.
        emit(ResultFactory.error(response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),response.code()))
    }
}
