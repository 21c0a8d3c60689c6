package app.notification

/** Where a consent request sent to a parent stands. */
enum class ConsentRequestStatus {
    PENDING,
    ACCEPTED,
    REJECTED,
    AUTO_REJECTED;

    companion object {
        fun fromRaw(raw: String?): ConsentRequestStatus? = entries.firstOrNull { it.name.equals(raw, ignoreCase = true) }
    }
}
