/*
 * Bundles the notification API, exposed as notificationApiService, with a session repository.
 */
package app.notifications

import app.api.NotificationApi
import app.preferences.SessionRepository

class NotificationServices(
    notificationApi: NotificationApi,
    val sessionRepository: SessionRepository
) {
    val notificationApiService: NotificationApi = notificationApi
}
