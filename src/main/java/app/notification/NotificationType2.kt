package app.notification

/**
 * Which list a notification belongs to: messages (news) or notifications; [raw] is the
 * notification_type the server filters by.
 */
enum class NotificationType2(val raw: String) {
    MESSAGE("message"),
    NOTIFICATION("notification"),
}
