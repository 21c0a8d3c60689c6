package app.notification

/** The notification preferences a user can switch on and off. */
enum class NotificationSource {
    NEW_PARTICIPANT,
    NEW_INTERESTS_EVENT_IN_THE_AREA,
}
