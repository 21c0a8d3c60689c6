package counters

/**
 * The last unread counts the server reported, shared by the notification centre's tabs.
 */
object UnreadCounters {
    var unreadMessages: Int = 0
    var unreadNotifications: Int = 0
}
