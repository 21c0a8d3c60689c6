/*
 * Draws the dates of a periodic event as a horizontal lazy row and brings the checked date into
 * view. The position of the first checked date keys a LaunchedEffect, which starts the scroll
 * through EventDatesCarouselScroll. Each date is drawn by EventDateCarouselItem as a bordered,
 * optionally clickable box. animateScrollToItemCenter first jumps if the item is off screen, then
 * animates by the distance between the item's centre and the viewport's centre.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The dates of a periodic event in a row; the chosen date is scrolled to the middle.
 */
@Composable
fun EventDatesCarousel(dates: List<EventDetailsDateUi>, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    // indexOfFirst returns -1 when no date is checked. If several are checked, only the first
    // counts.
    val selectedIndex = dates.indexOfFirst { it.isChecked }
    // Keyed on the index, so the effect restarts only when the chosen date changes, cancelling any
    // scroll still running. The -1 case is skipped by the guard.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0) EventDatesCarouselScroll(listState, selectedIndex)(this)
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = EventDatesCarouselContent(dates)
    )
}

/**
 * One date of the carousel: the day and the hours in the date's colour (the chosen date stands
 * out), a tick on the dates the user takes part in.
 */
@Composable
fun EventDateCarouselItem(dateUi: EventDetailsDateUi) {
    // The clip comes before border and clickable, so both the frame and the press indication
    // follow the rounded shape. The frame uses the date's text colour, so it always matches the
    // day and hour text.
    Column(
        modifier = Modifier
            .clip(shapeMedium)
            .border(1.dp, dateUi.dateTextStyle.color, shapeMedium)
            .clickable(enabled = dateUi.isEnabled) { (dateUi.onDateClick ?: EventDateCarouselItemNoOp)() }
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = dateUi.day, style = dateUi.dateTextStyle)
            // The tick appears only on dates the user takes part in, independent of which date is
            // chosen.
            if (dateUi.isParticipant) {
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
        Text(text = dateUi.hour, style = dateUi.dateTextStyle)
    }
}

/** Scrolls so that item [index] sits in the middle of the list's viewport. */
suspend fun LazyListState.animateScrollToItemCenter(index: Int) {
    // An item that is not laid out has no offset to measure, so the list first jumps to make it
    // the first visible item. The next line looks it up again and returns without animating if it
    // is still not found.
    if (layoutInfo.visibleItemsInfo.none { it.index == index }) scrollToItem(index)
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    // For a viewport from 0 to 1080, the centre is 540. An item at offset 900 with size 120 has
    // its centre at 960, so the list scrolls by 420. The value is negative for items left of
    // centre. Near either end, the scroll stops at the list's bounds.
    val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
    animateScrollBy((item.offset + item.size / 2 - viewportCenter).toFloat())
}
