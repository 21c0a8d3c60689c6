package app.notification

/** How important a notification is; [raw] is the server's priority value. */
enum class NotificationPriority(val raw: String) {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high");

    companion object {
        fun fromRaw(raw: String?): NotificationPriority? = entries.firstOrNull { it.raw.equals(raw, ignoreCase = true) }
    }
}
