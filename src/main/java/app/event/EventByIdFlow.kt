/*
 * Creates an event with one request and emits at most one Resource. EventByIdFlow is a flow
 * builder block that hands its fields to eventByIdFlow. eventByIdFlow calls createEvent, then
 * emits either an error or the mapped EventModel.
 */
package app.event

import app.event.mapper.EventMapper
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import app.event.model.EventModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates an event from the request map (EventMapper.toRequestMap); [userId] also marks the user's
 * own comments in the returned event.
 */
class EventByIdFlow(
    private val serviceBundle: ServiceBundle,
    private val userId: String,
    private val userType: String,
    private val requestMap: HashMap<String, Any>
) : suspend (FlowCollector<Resource<EventModel>>) -> Unit {
    /**
     * userId fills both the token slot and the final id slot, and userType fills schoolId.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<EventModel>>) =
        collector.eventByIdFlow(serviceBundle, userId, userType, requestMap, userId)
}

suspend fun FlowCollector<Resource<EventModel>>.eventByIdFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    params: HashMap<String, Any>,
    eventId: String
) {
    val response = services.eventApiService.createEvent(token, schoolId, params)
    if (!response.isSuccessful) {
        // A null or empty error body falls back to the HTTP status message; for example, an empty
        // 400 body with message "Bad Request" emits that text with code 400.
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    // eventId here carries the user id and must parse as a Long; otherwise NumberFormatException
    // reaches the collector instead of an emitted error.
    response.body()?.let { responseBody ->
        emit(AvatarResult.Success(EventMapper.toEventDetail(responseBody, eventId.toLong())))
    } ?: run {
        // A 2xx reply with no body still becomes an error carrying that success code.
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
