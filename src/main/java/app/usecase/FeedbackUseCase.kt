package app.usecase

import resource.Resource
import app.crypto.CryptoUtil
import app.feedback.FeedbackApiRepository
import app.feedback.SubmitFeedbackRequest
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.zenmetix.mobile.data.models.feedback.ApplicationFeedbackDTO
import org.zenmetix.mobile.data.models.feedback.UserIdeasDTO
import app.feedback.SendUserIdeaRequest
import kotlinx.coroutines.flow.Flow

class FeedbackUseCase(
    val feedbackApiRepository: FeedbackApiRepository
) {
    /**
     * The user type and id are read when submitFeedback is called, not when the flow is
     * collected. A null id is sent as an empty string.
     */
    fun submitFeedback(params: FeedbackParams) = flow(
        SubmitFeedbackRequest(
            repository = feedbackApiRepository,
            userType = CryptoUtil.encode(feedbackApiRepository.sessionRepository.userRole()),
            sessionKey = feedbackApiRepository.sessionRepository.sessionKey() ?: "",
            applicationFeedbackDO = ApplicationFeedbackDTO(params.status.name, params.feedback)
        )
    ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The same rating request as [submitFeedback]. */
    fun execute(params: FeedbackParams): Flow<Resource<Unit>> = submitFeedback(params)

    /** Sends the user's idea for a new feature. */
    fun sendUserIdea(text: String) = flow(
        SendUserIdeaRequest(
            repository = feedbackApiRepository,
            userType = CryptoUtil.encode(feedbackApiRepository.sessionRepository.userRole()),
            userId = feedbackApiRepository.sessionRepository.userId() ?: "",
            idea = UserIdeasDTO(text = text)
        )
    ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
