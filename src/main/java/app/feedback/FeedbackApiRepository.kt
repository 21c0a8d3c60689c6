package app.feedback

import app.api.DashboardApi
import app.preferences.SessionRepository

/**
 * The dashboard API's feedback and idea endpoints with the session that names the user.
 */
class FeedbackApiRepository(
    val dashboardApi: DashboardApi,
    val sessionRepository: SessionRepository
)
