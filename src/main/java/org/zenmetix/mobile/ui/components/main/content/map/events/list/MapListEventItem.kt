/*
 * Renders one event as a clickable card in the map's event list. The card shows a round image with
 * an online/offline badge, a date line, the title, an optional kind line and the address. The date
 * depends on allEventsFlag. When it is true, a date is chosen from items and soonestDate for the
 * all-events tab, and a date count is passed to formatEventDate. Otherwise dateStartEvent is shown
 * as given. Tapping anywhere on the card reports eventId through onItemClick.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import app.event.model.EventDateItem as EventDate
import app.event.model.EventKind
import app.event.model.EventSoonestDate
import app.event.model.EventsTab
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.date.formatEventDate
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color19
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.utils.displayDateCount
import org.zenmetix.mobile.ui.utils.pickDisplayDate

/**
 * A null allEventsFlag is treated the same as false. In that case items and soonestDate are never
 * read, so callers outside the all-events mode can pass an empty list and null.
 */
@Composable
fun MapListEventItem(
    eventId: Long,
    dateStartEvent: String,
    dateText: String?,
    titleEvent: String,
    imageUrl: String,
    addressEvent: String,
    kind: EventKind?,
    isOnline: Boolean,
    onItemClick: (Long) -> Unit,
    allEventsFlag: Boolean?,
    items: List<EventDate>,
    soonestDate: EventSoonestDate?,
) {

    // Only the first element of the pair, the date label, is used below; the second is ignored.
    // Outside all-events mode the pair is built directly, so the label is the raw dateStartEvent
    // string, which formatEventDate then interprets.
    val display =
        if (allEventsFlag == true) pickDisplayDate(items, soonestDate, EventsTab.ALL_EVENTS)
        else Pair(dateStartEvent, 0)
    // The Android context is captured here, during composition, because formatEventDate is called
    // with it further down.
    val context = LocalContext.current
    val dateLabel = display.first

    // The card height is fixed rather than measured. It is 96 dp without a kind and 116 dp with
    // one, so the extra 20 dp makes room for the kind row that appears only when kind is non-null.
    Column(
        modifier = Modifier
            .clickable {
                // Only the id is passed back, so the caller must look up the event itself.
                onItemClick.invoke(
                    eventId
                )
            }
            .fillMaxWidth()
            .height(
                if (kind == null) 96.dp else 116.dp
            )
            .background(color01, RoundedCornerShape(16.dp))
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            Box {
                // Both cache keys are set to the URL, so items sharing an image reuse one cached
                // entry. Placeholder and error use the same drawable, so a loading image and a
                // failed one look identical.
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(imageUrl)
                        .memoryCacheKey(imageUrl)
                        .diskCacheKey(imageUrl)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .let {
                            // Shown while the request is still loading.
                            it.placeholder(
                                R.drawable.generate
                            )
                        }
                        .let {
                            // Shown when the load fails, including when imageUrl is empty.
                            it.error(
                                R.drawable.generate
                            )
                        }
                        .let { it.
                        transformations(
                            listOf(
                                RoundedCornersTransformation()
                            )
                        )
                        }
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(color10)
                        // Inset the placeholder when there is no image to load
                        .padding(if (imageUrl.isEmpty()) 2.dp else 0.dp),
                    contentScale = ContentScale.Crop
                )
                // Drawn after the image inside the Box, so it sits on top at the bottom-end corner
                // of the 64 dp circle. The icon is chosen by isOnline.
                Image(
                    painter = if (isOnline) painterResource(id = R.drawable.ic_online) else painterResource(id = R.drawable.ic_offline),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Row(modifier = Modifier.wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_calendar),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(color19)
                    )
                    // The count argument is non-null only in all-events mode, letting
                    // formatEventDate add it to the label. The result is limited to one line, and
                    // longer text is ellipsized.
                    Text(
                        formatEventDate(
                            context,
                            dateLabel,
                            dateText,
                            if (allEventsFlag == true) displayDateCount(EventsTab.ALL_EVENTS, items) else null
                        ),
                        modifier = Modifier.padding(start = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = caption2Style.copy(color = color19)
                    )
                }
                // The title is capped at one line so the fixed card height still fits every row.
                Column(modifier = Modifier.wrapContentHeight()) {
                    Text(
                        titleEvent,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = caption2Style.copy(color = color21)
                    )
                }
                // When is used here as an expression, so it must cover every EventKind. Adding a
                // new kind therefore requires a new branch here before the code compiles.
                kind?.let {
                    Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_meeting_center),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(color07)
                        )
                        Text(
                            when (kind) {
                                EventKind.MEETING_CENTER -> stringResource(R.string.event_kind_meeting_center)
                                EventKind.OCH_EDU -> stringResource(R.string.event_kind_och_edu)
                                EventKind.ROBOTICS_CENTER -> stringResource(R.string.events_filter_robotics_center)
                            },
                            modifier = Modifier.padding(start = 4.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = caption2Style.copy(color = color07)
                        )
                    }
                }
                // Unlike the other text rows, the address has no maxLines. It can wrap onto more
                // lines, and it is bounded only by the card's fixed height.
                Row(
                    modifier = Modifier.wrapContentHeight().padding(top = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_map),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(color07)
                    )
                    Text(
                        addressEvent,
                        modifier = Modifier.padding(start = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        style = caption2Style.copy(color = color07)
                    )
                }
            }
        }
    }
}

/**
 * The preview sets a kind, so it shows the 116 dp layout. Because allEventsFlag is false, the ISO
 * timestamp goes straight to formatEventDate and the empty items list is never consulted.
 */
@Preview
@Composable
private fun MapListEventItemPrev() {
    MapListEventItem(
        eventId = 1,
        dateStartEvent = "2023-08-30T10:13:50.853572+02:00",
        dateText = "",
        titleEvent = "Wspólna nauka gry na gitarze",
        imageUrl = "https://cdn.example/assets/contact-support.png",
        addressEvent = "Warszawa, ul. Przykładowa 1",
        kind = EventKind.MEETING_CENTER,
        isOnline = true,
        onItemClick = {},
        allEventsFlag = false,
        items = emptyList(),
        soonestDate = null
    )
}
