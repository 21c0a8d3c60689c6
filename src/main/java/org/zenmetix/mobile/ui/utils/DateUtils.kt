/*
 * Turns ISO date-time strings with an offset into device-zone display text, and into time checks
 * against the current clock. Most functions follow one path: `OffsetDateTime.parse`, then
 * `atZoneSameInstant` to the system default zone, then format the local wall time with a
 * `DateTimeFormatter` pattern, which uses the default locale for month and day names. Some
 * functions let a `DateTimeParseException` escape on malformed text. `formatDateRange`,
 * `isExpired`, `isPastEpoch` and `parseEpochMillis` catch it and fall back to null, false or an
 * empty string. No state is shared, so the functions can be called in any order.
 */
package org.zenmetix.mobile.ui.utils

import android.content.Context
import android.text.format.DateUtils
import org.zenmetix.mobile.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.math.abs

/**
 * Blank input returns null; any other text that is not an ISO offset date-time throws. Example:
 * `10:00+00:00` shown on a device at +02:00 formats as 12:00.
 */
fun String.formatDateWithPattern(pattern: String): String? {
    if (!this.isBlank()) {
        val dateTime = OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault())
        val formatter = DateTimeFormatter.ofPattern(pattern)

        return dateTime.toLocalDateTime().format(formatter)
    }
    return null
}

/**
 * Keeps the zone written in the string and does no conversion to the device zone, so the string's
 * own offset decides the wall time shown.
 */
fun String.formatZonedDateWithPattern(pattern: String): String? {
    if (!this.isBlank()) {
        val dateTime = ZonedDateTime.parse(this)
        val formatter = DateTimeFormatter.ofPattern(pattern)

        return dateTime.format(formatter)
    }
    return null
}

fun getRelativeDate(context: Context, stringDate: String) : String {
    val now = LocalDateTime.now()
    val dateTime = OffsetDateTime.parse(stringDate).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    // The whole-day count is truncated and made absolute, so 23 hours before or after now gives 0
    // and 47 hours gives 1. Future dates therefore fall into the same branches as past ones.
    val duration = abs(Duration.between(now, dateTime).toDays()).toInt()


    // Under one whole day, Android's relative span text is used, in steps no finer than a second.
    // From 1 to 14 days the plural resource is used, and beyond that a full date.
    return if (duration < 1) {
        DateUtils.getRelativeTimeSpanString(
            OffsetDateTime.parse(stringDate).atZoneSameInstant(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            System.currentTimeMillis(),
            DateUtils.SECOND_IN_MILLIS,
        )?.toString() ?: ""
    } else if (duration <= 14) {
        // The count picks the plural form and is passed again as the value placed into the text.
        context.resources.getQuantityString(R.plurals.days_ago, duration, duration)
    } else {
        stringDate.formatDateWithPattern("dd MMMM yyyy") ?: ""
    }
}

/**
 * Either bound may be null or malformed. `parse` throws for both, and the catch turns that into
 * null millis instead of letting it escape.
 */
fun formatDateRange(context: Context, startDate: String?, endDate: String?): String {
    val startMillis = try {
        OffsetDateTime.parse(startDate).atZoneSameInstant(ZoneId.systemDefault()).toInstant()?.toEpochMilli()
    } catch (e: Exception) {
        null
    }

    val endMillis = try {
        OffsetDateTime.parse(endDate).atZoneSameInstant(ZoneId.systemDefault()).toInstant()?.toEpochMilli()
    } catch (e: Exception) {
        null
    }

    // `isToday` compares against today's date in the device zone.
    val isToday = startMillis?.let { DateUtils.isToday(it) } ?: false
    val isTodayEnd = endMillis?.let { DateUtils.isToday(it) } ?: false
    var isTheSameDay: Boolean = false
    if (startMillis != null && endMillis != null) {
        // Same-day compares calendar days in the device zone, so 23:00 and 00:30 on the next day
        // count as different days.
        isTheSameDay = SimpleDateFormat("dd.MM.yyyy").format(Date(startMillis)) == SimpleDateFormat("dd.MM.yyyy").format(Date(endMillis))
    }

    fun Long.toFormatedDateTime(pattern: String): String {
        return SimpleDateFormat(pattern).format(Date(this))
    }

    fun Long.toFormatedDate(pattern: String): String {
        return SimpleDateFormat(pattern).format(Date(this))
    }

    // The first matching branch wins. A null or unparseable start fails every branch and yields
    // "". Example: start 09:00 and end 11:00, both today, give the `today_with_coma` text followed
    // by "09:00 - 11:00".
    return when {
        isToday && endMillis == null -> {
            "${context.getString(R.string.today)} ${startMillis?.toFormatedDateTime("HH:mm")}"
        }
        isToday && isTodayEnd -> {
            "${context.getString(R.string.today_with_coma)} ${startMillis?.toFormatedDateTime("HH:mm")} - ${endMillis?.toFormatedDateTime("HH:mm")}"
        }
        // The end is not today here; it can be on any other day, and both its date and its hour
        // are shown.
        isToday && !isTodayEnd && endMillis != null -> {
            val startTime = startMillis?.toFormatedDateTime("HH:mm")
            val endTime = endMillis.toFormatedDate("dd.MM.yy")
            val endHour = endMillis.toFormatedDateTime("HH:mm")
            "${context.getString(R.string.today_from)} $startTime - $endTime ${context.getString(R.string.to)} $endHour"
        }
        !isToday && startMillis != null && endMillis == null -> {
            val date = startMillis.toFormatedDate("EEEE, dd.MM.yy")
            val time = startMillis.toFormatedDateTime("HH:mm")
            "$date ${context.getString(R.string.at2)} $time"
        }
        // Example: start at 20:00 and end at 02:00 on the next day give "startDate `date_from`
        // 20:00 - endDate `to` 02:00", with each date written as dd.MM.yy.
        !isToday && startMillis != null && endMillis != null &&!isTheSameDay -> {
            val start = startMillis.toFormatedDate("dd.MM.yy")
            val startTime = startMillis.toFormatedDateTime("HH:mm")
            val endDate = endMillis.toFormatedDate("dd.MM.yy")
            val endTime = endMillis.toFormatedDateTime("HH:mm")
            val from = context.getString(R.string.date_from)
            val to = context.getString(R.string.to)
            "$start $from $startTime - $endDate $to $endTime"
        }
        !isToday && startMillis != null && endMillis != null && isTheSameDay -> {
            val day = startMillis.toFormatedDate("EEEE, dd.MM.yy")
            val start = startMillis.toFormatedDateTime("HH:mm")
            val end = endMillis.toFormatedDateTime("HH:mm")
            "$day ${context.getString(R.string.at)} $start - $end"
        }
        else -> {
            ""
        }
    }
}

/**
 * Null gives "". The wall time in this value's own zone is given the device zone's offset for that
 * wall time, then parsed back into the device zone. The date shown is therefore this value's own
 * wall date, written as dd.MM.yyyy.
 */
fun ZonedDateTime?.formatDateDotted(): String {
    if (this == null) return ""

    val localDateTime = this.toLocalDateTime()
    val offset = ZoneId.systemDefault().rules.getOffset(localDateTime)
    val truncatedToMillisecondsIso = localDateTime
        .truncatedTo(ChronoUnit.MILLIS)
        .atOffset(offset)
        .toString()

    if (truncatedToMillisecondsIso.isEmpty()) return ""

    val formatDateTime = OffsetDateTime.parse(truncatedToMillisecondsIso).atZoneSameInstant(ZoneId.systemDefault())
    return formatDateTime.toLocalDateTime().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
}

/**
 * Null or blank gives false. Other malformed text throws. The result is true only when the moment
 * lies strictly before now.
 */
fun String?.isBeforeNow(): Boolean {
    if (this == null) return false
    if (this.isBlank()) return false
    val dateTime = ZonedDateTime.parse(this)
    return ZonedDateTime.now().isAfter(dateTime)
}

/**
 * With no processing date, everything after the receiver's 'T' is replaced by a fixed end-of-day
 * time at the UTC offset: `…T08:15:00+02:00` becomes `…T23:59:00.001+00:00`. Without a 'T', the
 * receiver is parsed as it is. A non-empty processing date is used unchanged and the receiver is
 * ignored. Any parse failure, null included, gives false.
 */
fun String?.isExpired(notificationProcessingData: String?): Boolean {
    val expiredAt= try {
        val adjustedNotificationProcessingData = if (notificationProcessingData.isNullOrEmpty()) {
            this?.indexOf("T").takeIf { it != -1 }
                ?.let { this?.replaceRange(it + 1, this.length, "23:59:00.001+00:00") } ?: this
        } else {
            notificationProcessingData
        }
        OffsetDateTime.parse(adjustedNotificationProcessingData).atZoneSameInstant(ZoneId.systemDefault()).toInstant()?.toEpochMilli()
    } catch (e: Exception) {
        null
    }

    return expiredAt?.let { it < System.currentTimeMillis() } ?: false
}

/**
 * Null or unparseable input gives false rather than throwing.
 */
fun String?.isPastEpoch(): Boolean {
    val epoch = try {
        OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault()).toInstant()?.toEpochMilli()
    } catch (e: Exception) {
        null
    }
    return (epoch?.let { it < System.currentTimeMillis() } ?: false)
}

/**
 * Throws on empty or malformed input; the output has no year.
 */
fun String.formatDayMonth(): String {
    val dateTime = OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault())
    val formatter = DateTimeFormatter.ofPattern("dd MMMM")
    return dateTime.toLocalDateTime().format(formatter)
}

/**
 * Empty input gives "". A blank string that is not empty still reaches `parse` and throws.
 */
fun String.formatDateTime(): String {
    if (this.isEmpty()) return ""
    val formatDateTime = OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault())

    val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")
    return formatDateTime.toLocalDateTime().format(formatter)
}

/**
 * The hour is added after the zone shift, so 23:30 prints as 00:30.
 */
fun String.formatTimePlusOneHour(): String {
    val formatDateTime = OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault()).plusHours(1)

    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    return formatDateTime.toLocalDateTime().format(formatter)
}

/**
 * Empty input gives the current time in the device zone; other malformed text throws.
 */
fun String.parseZonedDateTimeOrNow(): ZonedDateTime {
    if (this.isEmpty()) {
        return ZonedDateTime.now()
    }
    return OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault())
}

fun String.formatTime(): String {
    val formatDateTime = OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault())

    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    return formatDateTime.toLocalDateTime().format(formatter)
}

/**
 * Reads text in `formatDateTime`'s "dd MMMM yyyy, HH:mm" shape, so the month name must match the
 * default locale. It appends ":01.001" for seconds and milliseconds, then applies the device
 * zone's offset for that wall time. Example: a 14:30 input in a +01:00 zone ends as
 * `T14:30:01.001+01:00`.
 */
fun String.toOffsetDateTimeString(): String? {
    if (this.isEmpty()) return null

    val date = LocalDateTime.parse("$this:01.001", DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm:ss.SSS"))

    val offset = ZoneId.systemDefault().rules.getOffset(date)
    return date.atOffset(offset).toString()
}

/**
 * Null returns null without parsing. Only `DateTimeParseException` is caught.
 */
fun String?.parseEpochMillis(): Long? = try {
    this?.let { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() }
} catch (e: DateTimeParseException) {
    null
}

/** Call form of [String.formatDateTime], as the event form calls it. */
@JvmName("formatDateTimeOf")
fun formatDateTime(dateTime: String): String = dateTime.formatDateTime()

/** Call form of [String.parseZonedDateTimeOrNow], as the event date step calls it. */
@JvmName("parseZonedDateTimeOrNowOf")
fun parseZonedDateTimeOrNow(dateTime: String): ZonedDateTime = dateTime.parseZonedDateTimeOrNow()
