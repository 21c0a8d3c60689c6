package app.notification

/** One notification preference: whether it is shown in the app and sent as a push. */
data class NotificationPreference(
    val source: NotificationSource,
    val notificationConsent: Boolean,
    val pushConsent: Boolean,
)
