/*
 * Renders one event card for a horizontal carousel: an image header with an optional type chip,
 * then rows for date, title, location or online note, and participants. Date and participant count
 * come from the nearest occurrence for periodic events, or straight from the model otherwise. The
 * same derived values feed both the visible rows and a single spoken label set on the whole card.
 * The child texts clear their own semantics, so a screen reader hears the card label rather than
 * each row. Tapping the card reports the event id to the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.events.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.event.model.EventCarouselItemModel
import app.event.model.EventKind
import app.event.model.EventsTab
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.date.formatEventDate
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventMeetingPointType
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color19
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.utils.countRemainingEvents
import org.zenmetix.mobile.ui.utils.pickDisplayDate

/**
 * Draws the card and passes model.id to onItemClick when it is tapped. Card width follows the
 * screen width, so it is recomputed whenever the configuration changes.
 */
@Composable
fun EventCarouselItemView(
    model: EventCarouselItemModel,
    onItemClick: (Long) -> Unit
) {
    val configuration = LocalConfiguration.current
    // A 48dp margin is kept out of the screen width, so a 360dp-wide screen gives a 312dp card.
    val width = (configuration.screenWidthDp - 48)
    // A null flag counts as false, so such events take the single-date path.
    val isPeriodicEvent = model.isPeriodicEvent == true
    // For periodic events, the date and count both come from the occurrence picked out of dates
    // and soonestDate for the all-events tab. Otherwise they are dateFrom and peopleParticipating
    // unchanged.
    val (nearestDate, countOfParticipants) = if (isPeriodicEvent) {
        pickDisplayDate(model.dates.orEmpty(), model.soonestDate, EventsTab.ALL_EVENTS)
    } else {
        Pair(model.dateFrom, model.peopleParticipating)
    }

    val context = LocalContext.current
    // Only periodic events pass a remaining-occurrence count to the date formatter. Single events
    // pass null.
    val remainingEvents = if (isPeriodicEvent) {
        countRemainingEvents(EventsTab.ALL_EVENTS, model.dates.orEmpty())
    } else null
    val displayDate =
        formatEventDate(context, nearestDate, model.dateTo, remainingEvents)
    // This is null when the type is missing or has no text resource, and the label then uses an
    // empty string in its place.
    val eventType = model.type?.let { model.type?.textRes?.let { stringResource(it) } }
    // Online events show the online string in the spoken label even if a location is also set.
    // Otherwise a null location becomes empty.
    val displayLocation = if (model.isOnline == true) stringResource(R.string.event_online) else model.location.orEmpty()
    // A null count is treated as zero, which selects the fallback participants text below.
    val numberOfParticipants = countOfParticipants ?: 0
    // This is the full spoken description of the card. Its argument order must match the
    // placeholders in content_event_label.
    val eventLabel =
        stringResource(
            R.string.content_event_label,
            eventType ?: "",
            displayDate,
            model.title,
            displayLocation,
            numberOfParticipants.toString()
        )
    // A count above zero is used as both the plural quantity and the format argument, so 3 picks
    // the plural form for 3 and inserts "3". Zero or a null count shows the fixed call-to-action
    // text.
    val participants = if (numberOfParticipants > 0) pluralStringResource(
        R.plurals.event_attend_plural,
        numberOfParticipants,
        numberOfParticipants
    ) else "Weź udział w wydarzeniu!"

    // With no URL, the request loads the bundled title drawable directly. The same drawable is
    // also the placeholder and the error image, so the header is never blank. The memory and disk
    // caches are both keyed by the URL.
    val image = ImageRequest.Builder(LocalPlatformContext.current)
        .data(model.imageUrl ?: R.drawable.ic_mobile_title_img)
        .memoryCacheKey(model.imageUrl)
        .diskCacheKey(model.imageUrl)
        .placeholder(R.drawable.ic_mobile_title_img)
        .error(R.drawable.ic_mobile_title_img)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    // The semantics description uses eventLabel. Because the texts below use clearAndSetSemantics,
    // they add only test tags and no spoken content of their own.
    Column(
        modifier = Modifier
            .clickable { onItemClick(model.id) }
            .semantics(mergeDescendants = false) {
                contentDescription = eventLabel
            }
            .clip(shapeLarge)
            .width(width.dp)
            .background(color01, RectangleShape)
            .focusable(enabled = true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are drawn in order: the cropped image, the mask over its bottom edge, then the
        // type chip on top of both.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {

            AsyncImage(
                model = image,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(160.dp),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_title_bkg_mask),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 1.dp),
            )

            // The chip is shown only when the event has a type.
            model.type?.let {
                EventMeetingPointType(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(16.dp)
                        .testTag("dashboard_event_chips"),
                    meetingPointType = it
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_calendar_16),
                contentDescription = ""
            )
            // The date is limited to one ellipsized line, so long ranges or occurrence counts
            // cannot push the card taller.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clearAndSetSemantics { testTag = "dashboard_event_date" },
                text = displayDate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = caption2Style.copy(color = color19)
            )
        }
        // The title is also capped at one line, which keeps cards in the carousel the same height
        // for their top section.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp
                )
                .clearAndSetSemantics { testTag = "dashboard_event_title" },
            text = model.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = body1Style.copy(color = color21)
        )
        // This row is hidden for a null or empty location. It can appear together with the online
        // row when both conditions hold.
        if (!model.location.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_location_16),
                    contentDescription = ""
                )
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clearAndSetSemantics { testTag = "dashboard_event_location" },
                    text = model.location,
                    style = caption2Style.copy(color = color07)
                )
            }
        }

        // Only an explicit true shows the online note. Null or false hide it.
        if (model.isOnline == true) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_online_16),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color07),
                )
                // Semantics are cleared completely here, not even a test tag, because the online
                // text is already part of eventLabel.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clearAndSetSemantics { },
                    text = stringResource(R.string.college_events_item_online_place_note),
                    style = caption2Style.copy(color = color07)
                )
            }
        }

        // Only this last row adds bottom padding, and that padding closes the card.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_users_16),
                contentDescription = ""
            )
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clearAndSetSemantics { testTag = "dashboard_event_participants" },
                text = participants,
                style = caption2Style.copy(color = color07)
            )
        }
    }
}

/**
 * With a null type, this preview shows no chip. The empty location hides the location row,
 * isOnline shows the online row, and zero participants shows the fallback text.
 */
@Preview
@Composable
fun EventCarouselItemPreview() {
    EventCarouselItemView(
        model = EventCarouselItemModel(
            id = 1L,
            type = null,
            imageUrl = "https://media.example/assets/mobile-title-img.png",
            dateFrom = "2023-06-30T10:50:00+02:00",
            dateTo = "2023-06-31T10:50:00+02:00",
            isOnline = true,
            organizationName = EventKind.ROBOTICS_CENTER,
            title = "Konsultacje psychologiczne to krótki Konsultacje psychologiczne to krótki",
            location = "",
            peopleParticipating = 0,
            maxPeopleParticipating = 1000,
            isPeriodicEvent = false,
            dates = emptyList(),
            soonestDate = null
        ),
        onItemClick = {}
    )
}
