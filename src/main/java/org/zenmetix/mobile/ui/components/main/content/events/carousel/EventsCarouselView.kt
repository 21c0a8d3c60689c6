/*
 * Renders an events section: a header row above a horizontally scrolling strip of event cards,
 * plus a preview that feeds it two copies of a mock event. The header splits the width evenly
 * between a title box, where an icon sits under a heading text, and a right-aligned link that
 * calls onClickOpenListEvent. Each card is drawn by EventCarouselItemView with its item and
 * onItemClick. Semantics mark the title as a heading, tag both header elements for tests and
 * describe the strip as a one-row collection.
 */
package org.zenmetix.mobile.ui.components.main.content.events.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.event.model.EventCarouselItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.home.mockEvent
import org.zenmetix.mobile.ui.theme.fontFamily

@Composable
fun EventsCarouselView(
    eventShortItems: List<EventCarouselItemModel>,
    onItemClick: (eventId: Long) -> Unit,
    onClickOpenListEvent: () -> Unit,
) {
    // stringResource is composable, so the text is read here; the semantics lambda below is not a
    // composable scope and can only use the captured value.
    val allEventsContentDescription = stringResource(id = R.string.all_events_content_description)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This Box and the link Text both use weight 1f with fill true, so each takes exactly
            // half of the row's width. The square is fixed at 32dp after the padding, and
            // propagateMinConstraints false lets the children measure smaller than it.
            Box(
                modifier =
                    Modifier
                        .weight(1f, true)
                        .padding(16.dp)
                        .wrapContentWidth(Alignment.Start)
                        .size(32.dp),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                // Declared first, the image is drawn beneath the title text; both are centred, and
                // the 20dp top padding shifts the icon downward.
                Image(
                    painter = painterResource(id = R.drawable.router_in),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .padding(top = 20.dp),
                )
                // mergeDescendants false keeps the title as its own accessibility node, and
                // heading() lets screen readers jump to it when navigating by headings.
                Text(
                    text = stringResource(id = R.string.event_welcome),
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .semantics(mergeDescendants = false) {
                                heading()
                                testTag = "dashboard_events_title"
                            },
                    style = heading2Style,
                )
            }
            // wrapContentWidth(End) pushes the link to the right edge of its half. The click
            // modifier comes after it, so it applies to the wrapped text rather than the whole
            // half.
            Text(
                text = AnnotatedString(stringResource(id = R.string.all_events)),
                modifier =
                    Modifier
                        .weight(1f, true)
                        .padding(16.dp)
                        .wrapContentWidth(Alignment.End)
                        .clickableNoIndication { onClickOpenListEvent() }
                        .semantics(mergeDescendants = false) {
                            // This replaces the visible link text as the spoken label.
                            contentDescription = allEventsContentDescription
                            testTag = "dashboard_all_events_button"
                        },
                style =
                    TextStyle(
                        color = Color(0xFF1757B2),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = fontFamily,
                    ),
            )
        }
        LazyRow(
            modifier =
                Modifier.semantics {
                    // The strip is reported as one row with one column per item, so the two
                    // preview entries give a 1 by 2 collection.
                    collectionInfo = CollectionInfo(rowCount = 1, columnCount = eventShortItems.size)
                },
            contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            reverseLayout = false,
        ) {
            // Keys are the positions 0 to n-1, so they stay unique even when the same object
            // appears twice, as mockEvent does in the preview.
            itemsIndexed(eventShortItems, key = { index, _ -> index }) { _, item ->
                EventCarouselItemView(item, onItemClick)
            }
        }
    }
}

@Preview
@Composable
fun EventsCarouselPreview() {
    val list = listOf(
        mockEvent,
        mockEvent
    )
    EventsCarouselView(
        eventShortItems = list,
        onItemClick = {},
        onClickOpenListEvent = {}
    )
}
