/*
 * Turns an event's dates into rows for the event details screen. toEventDetailsDateUi picks one
 * date id to highlight: the caller's selection, else the event's soonest date, else 0. It then
 * maps each date to an EventDetailsDateUi with a formatted day, a start–end hour range, a
 * highlight colour and a strike-through for canceled dates. Each row's click callback captures its
 * own source date, so the caller gets that date back.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.factory

import androidx.compose.ui.text.style.TextDecoration
import app.event.model.DateStatus
import app.event.model.EventDetailsItemModel as Event
import app.event.model.EventDateItem as EventDate
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi
import org.zenmetix.mobile.ui.theme.color19
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.utils.formatDateWithPattern
import listitem.ClickableListItem

class EventDatesFactory {
    // Dates are only listed for periodic events that have any; otherwise null is returned.
    internal fun toEventDetailsDateUi(
        event: Event,
        selectedDateId: Int?,
        onDateClick: (EventDate) -> Unit
    ): List<EventDetailsDateUi>? {
        return if (event.dates.isNullOrEmpty() || !event.isPeriodic) {
            null
        } else {
            // The fallback of 0 means that with no selection and no soonest date, only a date
            // whose id is 0 would be highlighted.
            val eventSoonestDateId = selectedDateId ?: event.soonestDate?.id ?: 0
            // The non-null assertion holds because the null-or-empty check above already returned
            // null.
            event.dates!!.map { eventDate ->
                val startTime = eventDate.start.formatDateWithPattern("EEE, dd.MM.yyyy")
                    ?: ""
                val start = eventDate.start.formatDateWithPattern("HH:mm")
                val end = eventDate.end.formatDateWithPattern("HH:mm")
                val dateParticipantInfo = eventDate.amIParticipant
                val isDateCanceled = eventDate.status == DateStatus.CANCELED

                val itemBackgroundColor =
                    when (eventSoonestDateId) {
                        // The when subject is matched against each date's id. With selectedDateId
                        // null and a soonest date id of 7, date 7 gets color20 and is checked, and
                        // every other date gets color19.
                        eventDate.id -> color20
                        else -> color19
                    }
                // The chosen highlight colour is applied to the text.
                val dateTextStyle =
                    caption2Style.copy(
                        color = itemBackgroundColor,
                        textDecoration = if (isDateCanceled) {
                            TextDecoration.LineThrough
                        } else {
                            TextDecoration.None
                        }
                    )
                val id = eventDate.id
                val isSelected = eventSoonestDateId == id
                // Every row is enabled, including canceled ones, which are only struck through.
                EventDetailsDateUi(
                    id = id,
                    day = ClickableListItem.formatTitle(startTime),
                    hour = "$start - $end",
                    isEnabled = true,
                    isChecked = isSelected,
                    isParticipant = dateParticipantInfo,
                    dateTextStyle = dateTextStyle,
                    onDateClick = { onDateClick(eventDate) }
                )
            }
        }
    }
}
