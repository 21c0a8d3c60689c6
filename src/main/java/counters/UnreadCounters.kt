package counters

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The last unread counts the server reported, shared by the notification centre's tabs.
 */
object UnreadCounters {
    var unreadMessages: Int = 0
    var unreadNotifications: Int = 0
        set(value) {
            field = value
            notificationsCount.value = value
        }

    /** The unread notifications count as the toolbar's inbox icon shows it; null until the server first reports one. */
    val notificationsCount = MutableStateFlow<Int?>(null)
}
