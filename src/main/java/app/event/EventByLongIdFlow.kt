package app.event

import app.event.mapper.EventMapper
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import app.event.model.EventModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the listed fields of event [id]: [sessionKey] is the user's id, [authToken] the user-type
 * path segment, [caller] the user id that marks the user's own comments in the returned event.
 */
class EventByLongIdFlow(
    private val serviceBundle: ServiceBundle,
    private val sessionKey: String,
    private val authToken: String,
    private val id: Long,
    private val requestMap: HashMap<String, Any>,
    private val caller: String
) : suspend (FlowCollector<Resource<EventModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<EventModel>>) =
        collector.eventByLongIdFlow(serviceBundle, sessionKey, authToken, id, requestMap, caller)
}

suspend fun FlowCollector<Resource<EventModel>>.eventByLongIdFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    eventId: Long,
    params: HashMap<String, Any>,
    eventIdAsString: String
) {
    // The Long id goes into the request as its decimal string, so 42L becomes "42".
    val response = services.eventApiService.updateEventFields(token, schoolId, eventId.toString(), params)
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    response.body()?.let { responseBody ->
        // eventIdAsString is the user's id, used to mark the user's own comments; it must parse as
        // a Long.
        emit(AvatarResult.Success(EventMapper.toEventDetail(responseBody, eventIdAsString.toLong())))
    } ?: run {
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
