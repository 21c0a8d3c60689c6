/*
 * Picks the start time and participant count to show for an event, and counts how many further
 * dates remain. Both `pickDisplayDate` and `countRemainingEvents` compare each date's start,
 * converted to epoch seconds by `toEpochSeconds`, with the current time.
 */
package org.zenmetix.mobile.ui.utils

import app.event.model.DateStatus
import app.event.model.EventDateItem
import app.event.model.EventSoonestDate
import app.event.model.EventsTab
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Throws if `start` is not an ISO offset string. The zone shift leaves the epoch value unchanged.
 */
fun EventDateItem.toEpochSeconds(): Long =
    OffsetDateTime
        .parse(start)
        .atZoneSameInstant(ZoneId.systemDefault())
        .toEpochSecond()

fun pickDisplayDate(
    dates: List<EventDateItem>,
    soonest: EventSoonestDate?,
    type: EventsTab
): Pair<String?, Int?> {
    // For the `ALL_EVENTS` and `FOR_YOU` tabs, a non-null soonest date wins and the list is not
    // scanned.
    if (soonest != null &&
        type in listOf(EventsTab.ALL_EVENTS, EventsTab.FOR_YOU)
    ) {
        return Pair(soonest.start, soonest.participantsNumber)
    }

    val nowSeconds = OffsetDateTime.now().toEpochSecond()

    // Fallback order: the first future joined date that is not canceled, then the last past one in
    // list order. After that come the same two searches with status ignored, which report a null
    // count. A start exactly equal to now matches none of them. No match gives ("", null).
    dates.firstOrNull { it.toEpochSeconds() > nowSeconds && it.amIParticipant && it.status != DateStatus.CANCELED }
        ?.let { return Pair(it.start, it.noOfParticipants) }

    dates.lastOrNull { it.toEpochSeconds() < nowSeconds && it.amIParticipant && it.status != DateStatus.CANCELED }
        ?.let { return Pair(it.start, it.noOfParticipants) }

    dates.firstOrNull { it.toEpochSeconds() > nowSeconds && it.amIParticipant }
        ?.let { return Pair(it.start, null) }

    dates.lastOrNull { it.toEpochSeconds() < nowSeconds && it.amIParticipant }
        ?.let { return Pair(it.start, null) }

    return Pair("", null)
}

fun countRemainingEvents(type: EventsTab, dates: List<EventDateItem>): Int {
    val nowSeconds = OffsetDateTime.now().toEpochSecond()
    val num = if (type == EventsTab.ALL_EVENTS || type == EventsTab.FOR_YOU) {
        dates.count { it.toEpochSeconds() > nowSeconds && it.status != DateStatus.CANCELED }
    } else {
        dates.count { it.amIParticipant && it.status != DateStatus.CANCELED }
    }

    // One is subtracted for the date already shown, so 3 matching dates give 2 and none give -1.
    return num - 1
}

/** The number of dates still to come, as [countRemainingEvents] counts them; the map lists call it by this name. */
fun displayDateCount(type: EventsTab, dates: List<EventDateItem>): Int = countRemainingEvents(type, dates)
