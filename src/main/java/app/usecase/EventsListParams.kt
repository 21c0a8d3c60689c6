/*
 * Holds the filters and page number for one events list request; all fourteen fields are nullable
 * and most are strings.
 */
package app.usecase

/**
 * No field has a default, so every caller passes all fourteen values, null where a filter is
 * unused.
 */
data class EventsListParams (
    val participantUserId: String?,
    val organizerUserId: List<*>?,
    val organizerNotUserId: String?,
    val distance: String?,
    val type: String?,
    val tags: String?,
    val isOnline: String?,
    val status: String?,
    val pageNumber: Int?,
    val startDateTimeNow: String?,
    val endDateTimeNow: String?,
    val blockOldEvent: String?,
    val isCanceled: Boolean?,
    val eventFilterSubtype: String?,
) {
    /**
     * Overrides the generated toString with a fixed label and every field in declaration order.
     */
    override fun toString(): String =
        "GetEventsListParams(participantUserId=$participantUserId, organizerUserId=$organizerUserId, " +
            "organizerNotUserId=$organizerNotUserId, distance=$distance, type=$type, tags=$tags, " +
            "isOnline=$isOnline, status=$status, pageNumber=$pageNumber, startDateTimeNow=$startDateTimeNow, " +
            "endDateTimeNow=$endDateTimeNow, blockOldEvent=$blockOldEvent, isCanceled=$isCanceled, " +
            "eventFilterSubtype=$eventFilterSubtype)"
}
