package org.zenmetix.mobile.ui.utils

import android.content.Context
import android.text.format.DateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

/** The date in the given pattern, in the device zone; null when the text is not an ISO date. */
fun format(date: String, pattern: String): String? = try {
    OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern))
} catch (e: Exception) {
    null
}

/** The day of an ISO date in the device's date format and zone; unparseable text is shown as it is. */
fun formatDate(context: Context, date: String): String = try {
    DateFormat.getDateFormat(context).format(Date.from(OffsetDateTime.parse(date).toInstant()))
} catch (e: Exception) {
    date
}

/**
 * An event has ended once its end is past; an event with no end has ended once its start is past.
 * Missing or unparseable dates count as not ended.
 */
fun isEventEnded(startDatetime: String?, endDatetime: String?): Boolean =
    (endDatetime?.takeIf { it.isNotBlank() } ?: startDatetime).isPastEpoch()

/** The date as the server's requests take it (ISO with offset, to the second); blank gives null. */
fun String.toRequestDateFormat(): String? =
    if (isBlank()) null else OffsetDateTime.parse(this).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/** The day of a picked date as "dd.MM.yyyy", as [formatDateDotted] gives it; "" when none is picked. */
fun formatDate(date: ZonedDateTime?): String = date.formatDateDotted()

/** Whether an event has started: its start is past. Missing or unparseable dates count as not started. */
fun String?.isEventStarted(): Boolean = isPastEpoch()

/** Whether the date is past. Missing or unparseable dates count as not past. */
fun String?.isDatePassed(): Boolean = isPastEpoch()
