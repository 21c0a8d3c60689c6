/*
 * Turns an event's start and end strings, plus an optional lesson number, into one display line.
 * Both functions first try a short lesson form when nb is given and the start date formats.
 * Otherwise formatEventDate parses offset date-time strings to epoch millis and picks one of six
 * wordings by whether the start and end fall today and on the same calendar day.
 * formatEventDateSummary instead delegates to formatDateRange. Both uppercase the first character
 * of the fallback text, and both are composable because the lesson form reads a string resource.
 */
package org.zenmetix.mobile.ui.common.date

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.utils.formatDateRange
import org.zenmetix.mobile.ui.utils.format as formatDateWithPattern

@Composable
fun formatEventDate(context: Context, dateFromString: String?, dateToString: String?, nb: Int?): String {

    var dateFrom: Long? = null
    var dateTo: Long? = null
    var result: String? = null

    // The lesson form is used only when nb and the start string are non-null and the pattern
    // formatting succeeds; a null from formatDateWithPattern falls through to the full
    // calculation.
    if(nb != null && dateFromString != null) {
        val dateString = formatDateWithPattern(dateFromString, "dd.MM.yy 'o' HH:mm")
        if(dateString != null) {
            // A positive nb goes into the resource together with the date; zero or a negative nb
            // gives just the date text.
            result = if(nb > 0) stringResource(R.string.events_add_lesson_number, dateString, nb) else dateString
        }
    }

    // 1) Nie potrzeba wiecej liczenia jak jest nb
    if(result == null) {
        // 1) Parsowanie stringów do timestampów (UTC milisekundy)
        try {
            // A null or unparsable string throws here and leaves dateFrom null, which later
            // selects the cases without a start. The zone conversion keeps the same instant, so
            // the millis equal those of the parsed value.
            dateFrom =
                OffsetDateTime.parse(dateFromString).atZoneSameInstant(ZoneId.systemDefault())
                    .toInstant().toEpochMilli()
        } catch (ignored: Exception) {
        }

        try {
            dateTo =
                OffsetDateTime.parse(dateToString).atZoneSameInstant(ZoneId.systemDefault())
                    .toInstant().toEpochMilli()
        } catch (ignored: Exception) {
        }

        // 2) Sprawdzenie dzisiejszych dat
        val isTodayFrom = dateFrom?.let { DateUtils.isToday(it) } ?: false
        // A missing date counts as not today.
        val isTodayTo = dateTo?.let { DateUtils.isToday(it) } ?: false

        // 3) Sprawdzenie tego samego dnia
        val sameDay = (dateFrom != null && dateTo != null) &&
                SimpleDateFormat("dd.MM.yyyy").format(Date(dateFrom)) ==
                SimpleDateFormat("dd.MM.yyyy").format(Date(dateTo))

        // 4) Mapowanie przypadków 1..6
        if (isTodayFrom && dateTo == null) {
            // Przypadek 1: tylko data1 = dziś, brak data2
            val timeStart = SimpleDateFormat("HH:mm").format(Date(dateFrom!!))
            // Case 1, for example a start at 14:30 today with no end, gives the today-after text
            // followed by " 14:30".
            result = context.getString(R.string.calendar_subtitle_today_after) + " $timeStart"
        } else if (isTodayFrom && isTodayTo) {
            // Przypadek 2: obie daty dzisiaj
            val timeStart = SimpleDateFormat("HH:mm").format(Date(dateFrom!!))
            val timeEnd = SimpleDateFormat("HH:mm").format(Date(dateTo!!))
            result = context.getString(R.string.calendar_subtitle_today_at) + " $timeStart - $timeEnd"
        } else if (isTodayFrom && !isTodayTo && dateTo != null) {
            // Przypadek 3: data1 dzisiaj, data2 nie dzisiaj
            val startTime = SimpleDateFormat("HH:mm").format(Date(dateFrom!!))
            val endDate = SimpleDateFormat("dd.MM.yyyy").format(Date(dateTo))
            val endTime = SimpleDateFormat("HH:mm").format(Date(dateTo))
            // Case 3 needs an end that exists but is not today.
            result = context.getString(R.string.calendar_subtitle_from_to) +
                    " $startTime - $endDate " + context.getString(R.string.calendar_date_at) + " $endTime"
        } else if (!isTodayFrom && dateFrom != null && dateTo == null) {
            // Przypadek 4: data1 nie dzisiaj, brak data2
            val dayOfWeek =
                SimpleDateFormat("EEEE, dd.MM.yyyy").format(Date(dateFrom))
            val timeStart = SimpleDateFormat("HH:mm").format(Date(dateFrom))
            // Case 4: the weekday name comes from SimpleDateFormat in the device's default locale.
            result = "$dayOfWeek " + context.getString(R.string.learningObjects_filter_at) + " $timeStart"
        } else if (!isTodayFrom && dateFrom != null && !isTodayTo && dateTo != null && !sameDay) {
            // Przypadek 5: data1 i data2 nie dzisiaj, ale nie tego samego dnia
            val startDate = SimpleDateFormat("dd.MM.yyyy").format(Date(dateFrom))
            val startTime = SimpleDateFormat("HH:mm").format(Date(dateFrom))
            val endDate = SimpleDateFormat("dd.MM.yyyy").format(Date(dateTo))
            val endTime = SimpleDateFormat("HH:mm").format(Date(dateTo))
            val fromToString = context.getString(R.string.calendar_date_from)
            val dateAtString = context.getString(R.string.calendar_date_at)
            // Case 5 gives both full dates with times, because start and end fall on different
            // days.
            result =
                "$startDate $fromToString $startTime - $endDate $dateAtString $endTime"
        } else if (!isTodayFrom && dateFrom != null && !isTodayTo && dateTo != null && sameDay) {
            // Przypadek 6: data1 i data2 nie dzisiaj, tego samego dnia
            val startDate = SimpleDateFormat("EEEE, dd.MM.yyyy").format(Date(dateFrom))
            val startTime = SimpleDateFormat("HH:mm").format(Date(dateFrom))
            val endTime = SimpleDateFormat("HH:mm").format(Date(dateTo))
            val dateStringAfter = context.getString(R.string.calendar_time_at)
            // Case 6: for 10:00 and 12:00 on the same later day, this gives the weekday and date,
            // then the at-text and "10:00 - 12:00".
            result = "$startDate $dateStringAfter $startTime - $endTime"
        } else {
            // Combinations the six cases do not cover end here as an empty string: a missing
            // start, or a start that is not today with an end today.
            result = ""
        }

        // Ustawienie pierwszej litery na wielką
        if (result.isNotEmpty()) {
            // Capitalises the first letter, which matters for weekday names that the locale writes
            // in lowercase.
            result = result[0].toString().uppercase(Locale.ROOT) + result.substring(1)
        }
    }

    return result;
}

@Composable
fun formatEventDateSummary(context: Context, dateFrom: String, dateToString: String?, nb: Int?): String {
    var result: String? = null

    if(nb != null) {
        val dateString = formatDateWithPattern(dateFrom, "dd.MM.yy 'o' HH:mm")
        if(dateString != null) {
            result = if(nb > 0) stringResource(R.string.events_add_lesson_number, dateString, nb) else dateString
        }
    }

    if(result == null) {
        // dateFrom is non-null here, so only the end may be missing when the range is formatted.
        result = formatDateRange(context, dateFrom, dateToString)

        if (result.isNotEmpty()) {
            // Uses the same first-letter capitalisation as formatEventDate, skipped when the range
            // text is empty.
            result = result[0].toString().uppercase(Locale.ROOT) + result.substring(1)
        }
    }

    return result;
}
