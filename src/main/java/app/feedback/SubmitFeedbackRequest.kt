/*
 * Runs as a flow block that sends the app rating under the session key and user type. It emits a
 * success or error result once the POST returns.
 */
package app.feedback

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.feedback.ApplicationFeedbackDTO
import resource.AvatarResult
import resource.ResultFactory

/**
 * POSTs the user's rating of the app; emits one result: Unit on success, or the error.
 */
class SubmitFeedbackRequest(
    private val repository: FeedbackApiRepository,
    private val userType: String,
    private val sessionKey: String,
    private val applicationFeedbackDO: ApplicationFeedbackDTO
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) {
        val response = repository.dashboardApi.postApplicationFeedback(sessionKey, userType, applicationFeedbackDO)
        if (response.isSuccessful) {
            collector.emit(AvatarResult(Unit))
        } else {
            // An empty or absent error body falls back to response.message(). For example, a 500
            // with no body yields the status message with code 500.
            collector.emit(
                ResultFactory.error(
                    response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                    response.code()
                )
            )
        }
    }
}
