/*
 * Holds one event's data for display, including its ordered list of dates and an optional soonest
 * date, and picks which date id to present. Both methods read only `dates` and `soonestDate`, so
 * positional order in `dates` decides ties. Ended and upcoming dates are told apart by calling
 * isBeforeNow on each date's end string.
 */
package app.event.model

import app.event.model.CancelReason
import app.event.model.RecipientsFilter
import org.zenmetix.mobile.ui.utils.isBeforeNow

data class EventModel(
    val address: AddressModel?,
    val createdAt: String?,
    val description: String,
    val endDatetime: String,
    val id: Long,
    val image: String?,
    val isCanceled: Boolean?,
    val cancelReason: CancelReason?,
    val isOnline: Boolean?,
    val maxNoOfParticipants: Int?,
    val noOfParticipants: Int?,
    val onlineUrl: String?,
    val organizer: OrganizerModel,
    val recentComments: List<CommentEventItemModel>?,
    val recipientsFilter: RecipientsFilter,
    val rejectReason: String?,
    val startDatetime: String,
    val status: EventStatus?,
    val tags: List<Any>?,
    val title: String,
    val type: EventType?,
    val isParticipant: Boolean?,
    val commentsCount: Int?,
    val onlineType: OnlineType?,
    val organizationName: EventKind?,
    val requestForFinancialSupport: Boolean?,
    val frequency: String?,
    val dates: List<EventDateItem>,
    val soonestDate: EventSoonestDate?,
    val isPeriodic: Boolean?,
    val datesCount: Int?,
    val publishedDatesCount: Int?,
    val tier: Int?
) {
    /**
     * Returns the flag of the first date with this id, or null when no date has it.
     */
    fun isParticipantOnDate(dateId: Int): Boolean? {
        return dates.find { it.id == dateId }?.amIParticipant
    }

    /**
     * Picks the date to show: the participant's own dates first (if requested), then the soonest date,
     * then an upcoming participated date, the latest past participated date, and finally the last
     * date that is not canceled.
     */
    fun getPrimaryDateId(participantFirst: Boolean): Int? {
        // Among the participated dates, the first one not yet ended wins, else the last one in
        // list order, even if ended or canceled. For example, with participated dates ending
        // yesterday and tomorrow, tomorrow's id is returned.
        if (participantFirst) {
            val availableDates = dates.filter { it.amIParticipant }
            val lastAvailable = availableDates.firstOrNull { !it.end.isBeforeNow() }
            val id = lastAvailable?.id ?: availableDates.lastOrNull()?.id
            if (id != null) {
                return id
            }
        }

        // The soonest date overrides every later fallback, and its id is not checked against
        // `dates`.
        if (soonestDate != null) {
            return soonestDate.id
        }

        // When participantFirst was true, reaching here means no participated date exists, so only
        // the last fallback can match. The result is null when dates is empty or every date is
        // canceled.
        return dates.firstOrNull { !it.end.isBeforeNow() && it.amIParticipant }?.id
            ?: dates.reversed().firstOrNull { it.amIParticipant && it.status != DateStatus.CANCELED && it.end.isBeforeNow() }?.id
            ?: dates.lastOrNull { it.status != DateStatus.CANCELED }?.id
    }
}
