package app.notifications

import api.NotificationApiService
import app.preferences.SessionRepository

/**
 * Groups the flows' dependencies so each flow receives them as one argument.
 */
class NotificationServices(
    val notificationApiService: NotificationApiService,
    val sessionRepository: SessionRepository
)
