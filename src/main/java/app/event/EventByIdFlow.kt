package app.event

import app.event.mapper.EventMapper
import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.eventByIdFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    params: HashMap<String, Any>,
    eventId: String
) {
    val response = services.eventApiService.createEvent(token, schoolId, params)
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    // eventId.toLong() throws NumberFormatException for a non-numeric id, which escapes this flow
    // instead of becoming an error result.
    response.body()?.let { responseBody ->
        emit(AvatarResult.Success(EventMapper.toEventDetail(responseBody, eventId.toLong())))
    } ?: run {
        // Only reached on a 2xx reply with a null body.
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
