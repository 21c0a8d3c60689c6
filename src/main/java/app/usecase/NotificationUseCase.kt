package app.usecase

import Y8.C_2
import Y8.h0_2
import app.config.FlowConfig
import app.crypto.CryptoUtil
import app.flow.EmitSuspendLambda
import app.notifications.MarkAllSeenFlow
import app.notifications.NotificationServices
import app.notifications.SetNotificationPreferenceFlow
import app.sources.NotificationSource

class NotificationUseCase(
    val notificationApiRepository: NotificationServices
) {

    fun fetchNotifications(
        notificationSource: NotificationSource,
        showAll: Boolean
    ): C_2 {

        val repository = notificationApiRepository
        val sessionRepository = repository.sessionRepository
        // A missing token becomes an empty string, so the request is still built rather than
        // failing here.
        val accessToken = sessionRepository.accessToken() ?: ""
        // The role is read and encoded per call, so each flow carries the role current when it was
        // created.
        val userRole = CryptoUtil.encode(sessionRepository.userRole())

        val request = SetNotificationPreferenceFlow(null, notificationSource, showAll, repository, accessToken, userRole)

        // Wrap the request flow with the shared handlers
        return C_2(C_2(EmitSuspendLambda(2, null), h0_2(request)), FlowConfig(3, 1, null))

    }


    /**
     * Same token and role handling as fetchNotifications; only the wrapped request differs.
     */
    fun fetchNotificationsByQuery(
        query: MarkAllSeenParams
    ): C_2 {

        val repository = notificationApiRepository
        val sessionRepository = repository.sessionRepository
        val accessToken = sessionRepository.accessToken() ?: ""
        val userRole = CryptoUtil.encode(sessionRepository.userRole())

        val request = MarkAllSeenFlow(null, repository, accessToken, userRole, query)

        // Wrap the request flow with the shared handlers
        return C_2(C_2(EmitSuspendLambda(2, null), h0_2(request)), FlowConfig(3, 1, null))

    }

}
