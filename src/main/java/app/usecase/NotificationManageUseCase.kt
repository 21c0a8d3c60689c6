package app.usecase

import Y8.C_2
import Y8.h0_2
import app.config.FlowConfig
import app.crypto.CryptoUtil
import app.flow.EmitSuspendLambda
import app.notifications.FirebaseTokenUpdateFlow
import app.notifications.MarkSeenFlow
import app.notifications.NotificationListFlow
import app.notifications.NotificationServices

/**
 * Every method reads the token and role at call time and wraps its request with the same handlers
 * and config.
 */
class NotificationManageUseCase(
    val notificationApiRepository: NotificationServices
) {

    fun fetchNotificationPage(
        query: NotificationQuery
    ): C_2 {

        // A missing token becomes an empty string instead of stopping the request here.
        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""
        val userRole = userRole()

        val request = NotificationListFlow(null, notificationApiRepository, accessToken, userRole, query)

        // Wrap the request flow with the shared handlers
        return C_2(C_2(EmitSuspendLambda(2, null), h0_2(request)), FlowConfig(3, 1, null))

    }

    fun registerPushToken(
        token: String
    ): C_2 {

        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""
        val userRole = userRole()

        val request = FirebaseTokenUpdateFlow(null, notificationApiRepository, token, accessToken, userRole)

        // Wrap the request flow with the shared handlers
        return C_2(C_2(EmitSuspendLambda(2, null), h0_2(request)), FlowConfig(3, 1, null))

    }

    fun deleteNotification(
        id: Long
    ) : C_2 {

        val userRole = userRole()
        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""

        val request = MarkSeenFlow(null, notificationApiRepository, accessToken, userRole, id)

        // Wrap the request flow with the shared handlers
        return C_2(C_2(EmitSuspendLambda(2, null), h0_2(request)), FlowConfig(3, 1, null))

    }

    /**
     * Encoded fresh on every call, so each request gets the session's current role.
     */
    private fun userRole() =
        CryptoUtil.encode(notificationApiRepository.sessionRepository.userRole())

}
