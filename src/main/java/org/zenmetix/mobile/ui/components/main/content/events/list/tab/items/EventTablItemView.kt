/*
 * Draws one event card for an events tab list from an EventTabItemModel: an image header, an
 * optional status chip, a date row, the title, a set of optional detail rows, and then either
 * action buttons or an ended note. The periodic flag decides where the shown date and the count
 * for the remaining row come from. Before the layout is built they are resolved into datePeriod
 * and maxPeopleOrDates, which later rows read. The caller's callbacks go through unchanged: a
 * click on the card calls onItemClick, and the other callbacks go to EventButtons. The private
 * extensions at the end give the card the id and status names it reads, and the status is read
 * again at each check.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.tab.items

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.event.model.EventStatus
import app.event.model.EventTabItemModel
import app.event.model.EventsTab
import app.event.model.EventKind
import extensions.orFalse
import helpers.remainingCount
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.date.formatEventDate
import org.zenmetix.mobile.ui.common.labelTextStyle
import org.zenmetix.mobile.ui.common.titleTextStyle
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventButtons
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventMeetingPointType
import org.zenmetix.mobile.ui.components.main.content.home.mockPeriodicEvent
import org.zenmetix.mobile.ui.theme.avatarBackgroundColor
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.dateTextColor
import org.zenmetix.mobile.ui.theme.endedNoteBackgroundColor
import org.zenmetix.mobile.ui.theme.endedNoteTextColor
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.secondaryTextColor
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.statusAccentBackgroundColor
import org.zenmetix.mobile.ui.theme.statusAccentColor
import org.zenmetix.mobile.ui.theme.statusEndedBackgroundColor
import org.zenmetix.mobile.ui.theme.statusEndedTextColor
import org.zenmetix.mobile.ui.theme.statusNeutralBackgroundColor
import org.zenmetix.mobile.ui.theme.statusNeutralTextColor
import org.zenmetix.mobile.ui.utils.countRemainingEvents
import org.zenmetix.mobile.ui.utils.pickDisplayDate

/**
 * isHighlighted changes the proposal label and forces the status chip. isOrganizerView also forces
 * the chip and adds the organizer row. type is only used for periodic events, where it is passed
 * to pickDisplayDate and countRemainingEvents.
 */
@Composable
fun EventTabItemView(
    isHighlighted: Boolean,
    isOrganizerView: Boolean,
    model: EventTabItemModel,
    onItemClick: (Long, Boolean) -> Unit,
    onClickEditButton: (Long) -> Unit,
    onClickParticipateButton: (Long, Boolean, Boolean) -> Unit,
    onClickCancelEventButton: (Long) -> Unit,
    type: EventsTab,
) {
    val context = LocalContext.current
    // A null periodic flag is treated as a one-off event, so the else branch below is used.
    val isPeriodicEvent = model.isPeriodicEvent ?: false

    // For a periodic event both values come from pickDisplayDate, built from the item's dates, its
    // soonest date and the tab. Otherwise they are dateFrom and maxPeopleParticipating. In both
    // cases the second value ends up as the quantity of the remaining row's plural text.
    val (datePeriod, maxPeopleOrDates) = if (isPeriodicEvent) {
        val (period, date) = pickDisplayDate(model.dates, model.soonestDate, type)
        period to date
    } else {
        model.dateFrom to model.maxPeopleParticipating
    }

    // The whole card is one click target, and it is then clipped to shapeMedium and filled with
    // color01.
    Column(
        modifier = Modifier
            .clickable {
                // The second argument is true only when the item's status is PARENT_ACCEPTANCE and
                // false for every other status, null included.
                onItemClick.invoke(
                    model.eventId,
                    model.eventStatus == EventStatus.PARENT_ACCEPTANCE
                )
            }
            .fillMaxWidth()
            .clip(shapeMedium)
            .background(color = color01)
    ) {
        Box(Modifier.fillMaxWidth()) {
            // With no imageUrl the request loads the default event drawable directly. The same
            // drawable also serves as the placeholder while loading and as the fallback on
            // failure, so the header never stays blank. Memory and disk caching are both switched
            // on, keyed by the URL.
            val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
                .data(model.imageUrl ?: R.drawable.default_event_image)
                .memoryCacheKey(model.imageUrl)
                .diskCacheKey(model.imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .placeholder(R.drawable.default_event_image)
                .error(R.drawable.default_event_image)
                .build()
            // The image fills the width at a fixed 168dp height and is cropped to fit. The 2dp
            // bottom padding leaves a thin gap under it.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(168.dp)
                    .padding(bottom = 2.dp),
                contentScale = ContentScale.Crop
            )

            // Box stacks its children in order, so this gradient is drawn over the image,
            // stretched to the full width and pinned to the bottom edge.
            Image(
                painter = painterResource(id = R.drawable.event_image_gradient),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )

            // The meeting point badge appears only when the type is set. It sits bottom-left, on
            // top of the gradient, inset by 16dp.
            model.meetingPointType?.let {
                EventMeetingPointType(
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(16.dp),
                    meetingPointType = it
                )
            }
        }

        // With a null status the whole chip block is skipped. Otherwise the chip starts from
        // color05 text on color01 with the undefined label, and the when below overrides those
        // values per status.
        model.getStatus()?.let {
            var statusTextColor = color05
            var statusBackgroundColor = color01
            var statusText = R.string.event_status_undefined
            // Statuses without a case here (awaiting or rejected by a moderator, rejected by a
            // parent) keep the defaults.
            when (it) {
                EventStatus.PROPOSAL -> {
                    statusTextColor = statusNeutralTextColor
                    statusBackgroundColor = statusNeutralBackgroundColor
                    // A proposal reads as proposed on a highlighted card and as pending approval
                    // on any other card.
                    statusText = if (isHighlighted) {
                        R.string.event_status_proposed
                    } else {
                        R.string.event_status_pending_approval
                    }
                }

                // PUBLISHED only switches to the neutral colours and keeps the default label
                // resource.
                EventStatus.PUBLISHED -> {
                    statusTextColor = statusNeutralTextColor
                    statusBackgroundColor = statusNeutralBackgroundColor
                }

                EventStatus.ENDED -> {
                    statusTextColor = statusEndedTextColor
                    statusBackgroundColor = statusEndedBackgroundColor
                    statusText = R.string.event_status_finished
                }

                EventStatus.WAITING -> {
                    statusTextColor = statusAccentColor
                    statusBackgroundColor = statusAccentBackgroundColor
                    statusText = R.string.event_status_waiting
                }

                EventStatus.STARTED -> {
                    statusTextColor = statusAccentColor
                    statusBackgroundColor = statusAccentBackgroundColor
                    statusText = R.string.event_status_during
                }

                EventStatus.PARENT_ACCEPTANCE -> {
                    statusTextColor = color01
                    statusBackgroundColor = secondaryTextColor
                    statusText = R.string.event_status_need_confirmation
                }

                EventStatus.CANCELED_NOT_PUBLISHED -> {
                    statusTextColor = statusAccentColor
                    statusBackgroundColor = statusAccentBackgroundColor
                    statusText = R.string.event_cancelled_without_confirmed_title
                }

                EventStatus.CANCELED_PUBLISHED -> {
                    statusTextColor = color01
                    statusBackgroundColor = statusAccentColor
                    statusText = R.string.event_cancelled_with_confirmed_title
                }

                else -> Unit
            }

            // The colours and label are always worked out, but the chip is drawn only for a
            // highlighted card, in organizer view, or when the status is ENDED or either canceled
            // state. For example, a PUBLISHED item on a plain card shows no chip at all.
            if (isHighlighted || isOrganizerView || model.getStatus() == EventStatus.ENDED || model.getStatus() == EventStatus.CANCELED_NOT_PUBLISHED || model.getStatus() == EventStatus.CANCELED_PUBLISHED) {
                Box(
                    Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .clip(shapeMedium)
                        .background(statusBackgroundColor)
                ) {
                    Text(
                        text = stringResource(statusText),
                        modifier = Modifier.padding(8.dp, 4.dp, 8.dp, 4.dp),
                        color = statusTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = fontFamily
                    )
                }
            }
        }

        // The date row always appears, even when the date values are null, because formatting is
        // left to formatEventDate.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(id = R.drawable.ic_calendar), contentDescription = "")
            // A periodic event passes the date picked earlier along with countRemainingEvents for
            // this tab and its dates. A one-off event passes dateFrom and null as the count. In
            // both cases dateTo comes straight from the model.
            Text(
                text = formatEventDate(
                    context,
                    datePeriod,
                    model.dateTo,
                    if (model.isPeriodicEvent == true) countRemainingEvents(type, model.dates) else null
                ),
                modifier = Modifier.padding(start = 4.dp),
                style = bodyTextStyle.copy(color = dateTextColor)
            )
        }

        // The title is capped at three lines, and no overflow style is set for text beyond that.
        Text(
            text = model.title,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            maxLines = 3,
            style = titleTextStyle.copy(color = color05)
        )

        // The organization row appears only when this field is non-null. Its value is never
        // printed; it only chooses between the two label resources below.
        model.organizationName?.let {
            Row(
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(id = R.drawable.event_organizer_icon),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(secondaryTextColor)
                )
                // A meeting centre's event says so; the other centres read as an organization.
                Text(
                    text = stringResource(
                        when (it) {
                            EventKind.MEETING_CENTER -> R.string.event_type_org_status_desc_sub
                            else -> R.string.event_type_org_status_desc_up
                        }
                    ),
                    modifier = Modifier.padding(start = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bodyTextStyle.copy(color = secondaryTextColor)
                )
            }
        }

        // The location string is shown as given, and only when it is non-null.
        model.location?.let {
            Row(
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(id = R.drawable.ic_location), contentDescription = "")
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 4.dp),
                    style = bodyTextStyle.copy(color = secondaryTextColor)
                )
            }
        }

        // Only an explicit true shows the online row; null counts as not online. The label is a
        // fixed string resource.
        if (model.isOnline == true) {
            Row(
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(id = R.drawable.ic_online),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(secondaryTextColor)
                )
                Text(
                    text = stringResource(R.string.e_sport_category),
                    modifier = Modifier.padding(start = 4.dp),
                    style = bodyTextStyle.copy(color = secondaryTextColor)
                )
            }
        }

        // The organizer row needs both organizer view and a non-null organizer name.
        if (isOrganizerView) {
            model.organizerName?.let { name ->
                Row(
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val avatarUrl = model.organizerAvatar
                    // The avatar URL may be null or blank. In that case the placeholder avatar is
                    // shown, and the same placeholder covers a failed load.
                    val avatarRequest = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(avatarUrl)
                        .memoryCacheKey(avatarUrl)
                        .diskCacheKey(avatarUrl)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .error(R.drawable.ic_avatar_placeholder)
                        .build()
                    AsyncImage(
                        model = avatarRequest,
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(avatarBackgroundColor)
                            // the placeholder is inset when there is no avatar
                            .padding(if (avatarUrl.isNullOrBlank()) 2.dp else 0.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    // The fixed organizer label comes first, then the name in the label style.
                    Text(
                        text = stringResource(R.string.event_organizer_label),
                        modifier = Modifier.padding(start = 4.dp),
                        style = bodyTextStyle.copy(color = secondaryTextColor)
                    )
                    Text(
                        text = name,
                        modifier = Modifier.padding(start = 4.dp),
                        style = labelTextStyle.copy(color = secondaryTextColor)
                    )
                }
            }
        }

        // The participant count is turned into a string and passed as the format argument of the
        // counter resource.
        model.peopleParticipating?.let {
            Row(
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(id = R.drawable.ic_people), contentDescription = "")
                Text(
                    text = stringResource(R.string.people_organizer_counter, it.toString()),
                    modifier = Modifier.padding(start = 4.dp),
                    style = bodyTextStyle.copy(color = secondaryTextColor)
                )
            }
        }

        // The remaining row needs three things: a non-null count, a status of PUBLISHED, ENDED or
        // CANCELED_PUBLISHED, and remainingCount(count) above zero. The plural text is then given
        // count itself as both quantity and argument. For example, a count of 5 on an ENDED item
        // uses the ended plural with 5.
        maxPeopleOrDates?.let { count ->
            if ((model.getStatus() == EventStatus.PUBLISHED || model.getStatus() == EventStatus.ENDED || model.getStatus() == EventStatus.CANCELED_PUBLISHED) &&
                remainingCount(count) > 0
            ) {
                // Given the status check above, this else branch can only be reached by PUBLISHED.
                val pluralText = when (model.getStatus()) {
                    EventStatus.ENDED -> R.plurals.event_participants_ended
                    EventStatus.CANCELED_PUBLISHED -> R.plurals.event_participants_canceled
                    else -> R.plurals.event_participants_upcoming
                }
                Row(
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(id = R.drawable.ic_remaining), contentDescription = "")
                    Text(
                        text = pluralStringResource(pluralText, count, count),
                        modifier = Modifier.padding(start = 4.dp),
                        style = bodyTextStyle.copy(color = secondaryTextColor)
                    )
                }
            }
        }

        // This 16dp gap separates the detail rows from the buttons or the ended note.
        Spacer(Modifier.height(16.dp))

        // Any status other than ENDED, null included, gets the buttons. The full flag is true when
        // the maximum and current participant counts are equal, and the link flag is true when
        // linkEvent is non-empty. isPeriodicEvent is passed null-safe through orFalse.
        if (model.getStatus() != EventStatus.ENDED) {
            EventButtons(
                model.eventId,
                model.getStatus(),
                isHighlighted,
                model.isParticipant,
                (model.maxPeopleParticipating == model.peopleParticipating),
                !model.linkEvent.isNullOrEmpty(),
                model.isEventStarted,
                model.isPeriodicEvent.orFalse(),
                model.schoolClassName,
                onClickEditButton,
                onClickParticipateButton,
                onClickCancelEventButton,
                onItemClick,
                {
                    // This lambda builds a VIEW intent whose data is the parsed event link and
                    // starts it with no options bundle. EventButtons decides when to call it.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(model.linkEvent)
                        ),
                        null
                    )
                },
                model.organizerEventType,
                isOrganizerView
            )
            // The 8dp spacer closes the card after the buttons; the ended branch uses its own
            // bottom padding instead.
            Spacer(Modifier.height(8.dp))
        } else {
            // An ended event gets no buttons, only a 48dp rounded note spanning the width between
            // 16dp side margins.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth()
                    .background(endedNoteBackgroundColor, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The ended note text is centred by the box and styled with the ended note colour.
                Text(
                    text = stringResource(R.string.event_note_end),
                    modifier = Modifier.padding(8.dp),
                    style = labelTextStyle.copy(color = endedNoteTextColor)
                )
            }
        }
    }
}

/**
 * The preview shows the mock periodic event as a highlighted card on the FOR_YOU tab, outside
 * organizer view, with callbacks that do nothing.
 */
@Preview
@Composable
private fun EventTabItemPreview() {
    EventTabItemView(
        isHighlighted = true,
        isOrganizerView = false,
        model = mockPeriodicEvent,
        onItemClick = { _, _ -> },
        onClickEditButton = {},
        onClickParticipateButton = { _, _, _ -> },
        onClickCancelEventButton = {},
        type = EventsTab.FOR_YOU,
    )
}

// The names this card reads the item by.
private val EventTabItemModel.eventId: Long get() = id
/**
 * Both eventStatus and getStatus return the same status field. The card click reads eventStatus,
 * and every other check in the card calls getStatus.
 */
private val EventTabItemModel.eventStatus: EventStatus? get() = status
private fun EventTabItemModel.getStatus(): EventStatus? = status
