package app.usecase

import app.feedback.model.FeedbackStatus

/**
 * status is sent by its enum name, so renaming a constant changes the request.
 */
data class FeedbackParams(
    val status: FeedbackStatus,
    val feedback: String
) {
    // String form uses the "Params" label
    override fun toString(): String = "Params(status=$status, feedback=$feedback)"
}
