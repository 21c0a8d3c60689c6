/*
 * Renders the main card of the details page from an EventDetailsItemModel and the caller's flags.
 * It first derives the shown date range and whether the event is past. These values, together with
 * the status and the canceled flag, decide which buttons appear. InformationRow draws every icon
 * line and turns it tappable and recoloured when it gets a handler. DescriptionText marks the
 * description's links as underlined spans with "URL" annotations and passes them, with a
 * remembered layout holder, to EventInformationLocationContent.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.event.model.EventDetailsItemModel
import app.event.model.EventStatus
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventButtonsInside
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.utils.formatDateRange
import org.zenmetix.mobile.ui.utils.getUrlLinks
import org.zenmetix.mobile.ui.utils.isBeforeNow

/**
 * The event's main card on the details page: title, the dates of a periodic event, when and where
 * (an address opens the maps app; an online event shows its meeting link), the participants (they
 * open the participants sheet), the description with its links, adding to the calendar, and the
 * participate, edit and cancel buttons. A parent deciding on a child's event ([canAcceptOrReject])
 * gets the decision buttons below the page instead of the participate and cancel ones. Nothing is
 * drawn before the event is loaded.
 */
@Composable
fun EventInformation(
    event: EventDetailsItemModel?,
    cyclicalDates: List<EventDetailsDateUi>?,
    currentDisplayedDateId: Int?,
    isEventCanceled: Boolean,
    onEditButtonClick: (Long) -> Unit,
    onParticipateButtonClick: (Boolean) -> Unit,
    onCancelEventButtonClick: (Long) -> Unit,
    isMyEvent: Boolean,
    canAcceptOrReject: Boolean,
    showBottomSheetEventParticipantsView: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    onMeetingLinkCopied: () -> Unit = {},
) {
    if (event == null) return
    val context = LocalContext.current
    // The clipboard is passed only to the copy-link handler given to EventButtonsInside.
    val clipboard = LocalClipboardManager.current
    // A periodic event shows the chosen date (the soonest one until a date is chosen).
    val shownDate = event.dates?.firstOrNull { it.id == (currentDisplayedDateId ?: event.soonestDate?.id) }
    // For a periodic event, start and end come from the shown date. They are null when no date id
    // matches, for example when dates is null, and formatDateRange then receives those nulls.
    val start = if (event.isPeriodic) shownDate?.start else event.dateTimeStart
    val end = if (event.isPeriodic) shownDate?.end else event.dateTimeEnd
    // A periodic event counts as past only when its last date has expired, so a series with later
    // dates stays active even when the shown date is over. A one-off event compares its end with
    // the current time.
    val isPast = if (event.isPeriodic) event.isLastDateExpired else end.isBeforeNow()

    // Only the bottom corners are rounded, so the card's top edge joins whatever is drawn above
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01, RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .padding(bottom = 16.dp)
    ) {
        Text(
            text = event.titleEvent.orEmpty(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = heading1Style
        )
        // CANCELED_PUBLISHED selects the "with confirmed" title. Any other status of a canceled
        // event selects the other title.
        if (isEventCanceled) {
            Text(
                text = stringResource(
                    if (event.status == EventStatus.CANCELED_PUBLISHED) R.string.event_cancelled_with_confirmed_title
                    else R.string.event_cancelled_without_confirmed_title
                ),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = body1Style.copy(color = color15)
            )
        }
        // The carousel is drawn only for a non-null, non-empty list of dates.
        if (!cyclicalDates.isNullOrEmpty()) {
            EventDatesCarousel(cyclicalDates, Modifier.padding(top = 16.dp))
        }
        InformationRow(R.drawable.ic_calendar, formatDateRange(context, start, end))
        // A null isOnline counts as not online. An online event without a link shows the generic
        // online label, and an offline event with an empty place gets no location row at all.
        if (event.isOnline == true) {
            InformationRow(R.drawable.ic_location_online, event.linkEvent ?: stringResource(R.string.event_place_online))
        } else if (!event.placeEvent.isNullOrEmpty()) {
            InformationRow(
                R.drawable.ic_location,
                event.placeEvent,
                EventInformationAddressOpener(context, event.calendarLocation ?: event.placeEvent)
            )
        }
        // Null participants count as 0. With 5 participants and a limit of 20, the format gets "5
        // / 20". With no limit, it gets just "5".
        val participants = event.participantsEvent ?: 0
        val limit = event.maxPeopleParticipating
        InformationRow(
            R.drawable.ic_people,
            stringResource(R.string.people_organizer_counter, if (limit != null) "$participants / $limit" else "$participants"),
            showBottomSheetEventParticipantsView
        )
        if (!event.descriptionEvent.isNullOrEmpty()) {
            DescriptionText(event.descriptionEvent)
        }
        Spacer(Modifier.height(16.dp))
        // Calendar export is offered only for a published event that is neither canceled nor past.
        if (!isEventCanceled && !isPast && event.status == EventStatus.PUBLISHED) {
            Button(
                onClick = onAddToCalendarClick,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color16)
            ) {
                Text(
                    text = stringResource(R.string.event_google_calendar_send_button),
                    style = body1Style.copy(color = color20)
                )
            }
        }
        // Editing requires ownership and an event that is neither canceled nor past. Status is not
        // checked here.
        if (isMyEvent && !isEventCanceled && !isPast) {
            Button(
                onClick = { onEditButtonClick(event.eventId) },
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color20)
            ) {
                Text(
                    text = stringResource(R.string.button_text_event_edit),
                    style = body1Style.copy(color = color01)
                )
            }
        }
        // The owner always gets these buttons, even when canAcceptOrReject is true. showEditButton
        // is false because the edit button is drawn above. The open-online action requires both
        // the online flag and a non-empty link.
        if (!canAcceptOrReject || isMyEvent) EventButtonsInside(
            eventId = event.eventId,
            status = event.status,
            isOwner = isMyEvent,
            isJoined = event.isParticipant == true,
            showEditButton = false,
            showOpenOnline = event.isOnline == true && !event.linkEvent.isNullOrEmpty(),
            isPast = isPast,
            schoolClassName = event.organizerEventClass,
            onClickEditButton = onEditButtonClick,
            onClickParticipateButton = onParticipateButtonClick,
            onClickCancelEventButton = onCancelEventButtonClick,
            onClickOpenOnlineEventButton = EventInformationOpenMeetingLink(context, event),
            onClickMoreButton = EventInformationCopyMeetingLink(clipboard, event, onMeetingLinkCopied),
            userRole = event.organizerEventType,
        )
    }
}

/** One icon-and-text line of the card; [onClick] makes it tappable. */
@Composable
private fun InformationRow(icon: Int, text: String, onClick: (() -> Unit)? = null) {
    // clickable is applied before padding, so the tap target includes the padding. The tappable
    // colour (color20) marks the rows that react.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(icon), contentDescription = "")
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            style = bodyTextStyle.copy(color = if (onClick != null) color20 else color21)
        )
    }
}

/** The description, its links underlined and opened on a tap. */
@Composable
private fun DescriptionText(description: String) {
    // The description is appended first, at offset 0, so the link start and end offsets from
    // getUrlLinks index directly into the annotated text. Each link gets a style and a "URL"
    // annotation over the same range.
    val annotated = buildAnnotatedString {
        append(description)
        getUrlLinks(description).forEach { link ->
            addStyle(SpanStyle(color = color20, textDecoration = TextDecoration.Underline), link.start, link.end)
            addStringAnnotation(tag = "URL", annotation = link.url, start = link.start, end = link.end)
        }
    }
    // A TextLayoutResult holder that starts null and survives recomposition. It is handed, with
    // the annotated text, to EventInformationLocationContent.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The "description" heading is drawn above the body. Its colour is color34, unlike the title's
    // style.
    Text(
        text = stringResource(R.string.event_description),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        style = body1Style.copy(color = color34)
    )
    // The body is drawn by calling the composable lambda that EventInformationLocationContent
    // returns, using the current URI handler and focus manager.
    EventInformationLocationContent(LocalUriHandler.current, annotated, layout, LocalFocusManager.current)()
}
