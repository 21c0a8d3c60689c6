package app.event

import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.comment.add.AddCommentRequestDTO
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory

/**
 * Posts a comment: [primaryId] is the user's id, [secondaryId] the user-type path segment and
 * [authToken] the event id.
 */
class AddCommentFlow(
    private val repository: ServiceBundle,
    private val primaryId: String,
    private val secondaryId: String,
    private val authToken: String,
    private val request: AddCommentRequestDTO
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    /**
     * Emits exactly one result per call; exceptions from the service call are not caught here.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) {
        val response = repository.eventApiService.addComment(primaryId, secondaryId, authToken, request)
        
        if (!response.isSuccessful) {
            // Falls back to the HTTP status message when the error body is null or empty.
            collector.emit(ResultFactory.error(
                message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                errorCode = response.code()
            ))
            return
        }
        // The reply carries no content the app uses, so any 2xx (with or without a body) is a
        // success.
        collector.emit(AvatarResult.Success(Unit))
    }
}
