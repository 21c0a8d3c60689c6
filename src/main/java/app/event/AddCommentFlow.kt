package app.event

import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.comment.add.AddCommentRequestDTO
import result.AvatarResult
import result.ResultFactory

class AddCommentFlow(
    private val repository: ServiceBundle,
    private val primaryId: String,
    private val secondaryId: String,
    private val authToken: String,
    private val request: AddCommentRequestDTO
) {
    /**
     * Emits exactly one result per call; exceptions from the service call are not caught here.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = repository.eventApiService.addComment(primaryId, secondaryId, authToken, request)
        
        if (!response.isSuccessful) {
            // Falls back to the HTTP status message when the error body is null or empty.
            collector.emit(ResultFactory.error(
                message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                errorCode = response.code()
            ))
            return
        }
        // A successful response without a body is reported as an error; the body itself is
        // discarded.
        if (response.body() != null) {
            collector.emit(AvatarResult.Success(Unit))
        } else {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code()
            ))
        }
    }
}
