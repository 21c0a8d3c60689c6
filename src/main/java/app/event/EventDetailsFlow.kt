package app.event

import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes a comment: the user's id and user type, then the event and comment ids.
 */
class DeleteCommentFlow(
    private val services: ServiceBundle,
    private val userId: String,
    private val userType: String,
    private val eventId: String,
    private val commentId: String
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) =
        collector.eventDetailsFlow(services, userId, userType, eventId, commentId)
}

// --- Flow Functions ---
// Each function takes the data it needs and the services bundle.
suspend fun FlowCollector<Resource<Unit>>.eventDetailsFlow(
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
    // A delete answers 204 with no body: any 2xx is a success.
    emit(AvatarResult.Success(Unit))
}
