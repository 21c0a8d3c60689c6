package app.event

import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a comment as abusive: the user's id and user type, then the event and comment ids.
 */
class ReportCommentFlow(
    private val services: ServiceBundle,
    private val userId: String,
    private val userType: String,
    private val eventId: String,
    private val commentId: String
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) =
        collector.classDetailsFlow(services, userId, userType, eventId, commentId)
}

suspend fun FlowCollector<Resource<Unit>>.classDetailsFlow(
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
    // The reply has no content the app uses: any 2xx, with or without a body, is a success.
    emit(AvatarResult.Success(Unit))
}
