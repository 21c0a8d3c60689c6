package app.usecase

import app.crypto.CryptoUtil
import app.feedback.FeedbackApiRepository
import app.feedback.SubmitFeedbackRequest
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.zenmetix.mobile.data.models.feedback.ApplicationFeedbackDTO

class FeedbackUseCase(
    val feedbackApiRepository: FeedbackApiRepository
) {
    /**
     * The token and session key are read and encrypted when submitFeedback is called, not when the
     * flow is collected. A null session key is sent as an empty string.
     */
    fun submitFeedback(params: FeedbackParams) = flow(
        SubmitFeedbackRequest(
            repository = feedbackApiRepository,
            authToken = CryptoUtil.encrypt(feedbackApiRepository.sessionRepository.authToken()),
            sessionKey = feedbackApiRepository.sessionRepository.sessionKey() ?: "",
            applicationFeedbackDO = ApplicationFeedbackDTO(params.status.name, params.feedback)
        )
    ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
