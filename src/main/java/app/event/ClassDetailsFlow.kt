package app.event

import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.classDetailsFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    eventId: String,
    userId: String
) {
    val response = services.eventApiService.reportComment(token, schoolId, eventId,  userId)
    if (!response.isSuccessful) {
        // The error body is read once here; the HTTP status message covers a missing or empty one.
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        // Returning keeps a failed call from also emitting.
        return
    }
    response.body()?.let { responseBody ->
        emit(AvatarResult.Success(responseBody))
    } ?: run {
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
