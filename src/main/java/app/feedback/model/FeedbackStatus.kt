package app.feedback.model

/**
 * The user's answer to the "how do you like the app" question, sent by its name.
 */
enum class FeedbackStatus { OK, SKIPPED, HAVE_FEEDBACK }
