package app.event

import app.event.mapper.EventMapper
import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import app.network.tls.x_2

suspend fun FlowCollector<Any>.eventByRequestFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    classId: String,
    requestBody: x_2,
    eventId: String
) {

    val response = services.eventApiService.updateEvent(token, schoolId, classId, requestBody)
    if (!response.isSuccessful) {
        // On a non-2xx reply, the server's error text is used, or the status message when that
        // text is empty.
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    // eventId must parse as a Long; otherwise NumberFormatException propagates to the collector.
    response.body()?.let { responseBody ->
        emit(AvatarResult.Success(EventMapper.toEventDetail(responseBody, eventId.toLong())))
    } ?: run {
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
