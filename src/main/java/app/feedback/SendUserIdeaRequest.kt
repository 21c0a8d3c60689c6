/*
 * Runs as a flow block that POSTs the idea with the user id and type. It emits one result per
 * completed call.
 */
package app.feedback

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.feedback.UserIdeasDTO
import resource.AvatarResult
import resource.ResultFactory

/**
 * POSTs the user's idea for a new feature; emits one result: Unit on success, or the error.
 */
class SendUserIdeaRequest(
    private val repository: FeedbackApiRepository,
    private val userType: String,
    private val userId: String,
    private val idea: UserIdeasDTO
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) {
        val response = repository.dashboardApi.postUserIdeas(userId, userType, idea)
        if (response.isSuccessful) {
            collector.emit(AvatarResult(Unit))
        } else {
            // The error text is the error body when that body is non-empty, otherwise the HTTP
            // status message. The status code is passed along with it.
            collector.emit(
                ResultFactory.error(
                    response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                    response.code()
                )
            )
        }
    }
}
