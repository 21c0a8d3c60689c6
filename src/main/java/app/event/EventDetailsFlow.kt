package app.event

import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

// --- Flow Functions ---
// Each function takes the data it needs and the services bundle.
suspend fun FlowCollector<Any>.eventDetailsFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    eventId: String,
    userId: String
) {

    // A null or empty error body falls back to the HTTP status message.
    val response = services.eventApiService.deleteComment(token, schoolId, eventId, userId)
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    response.body()?.let { responseBody ->
        emit(AvatarResult.Success(responseBody))
    } ?: run {
        // A 2xx reply with no body, such as 204, is reported as an error carrying that code.
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
