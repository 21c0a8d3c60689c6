package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.material3.SelectableDates
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

class StateDateSelectable(private val state: PsychologicalConsultationCalendarUiState) :
    SelectableDates {
    // A date can be picked only if it has hours and lies after the first consultation day.
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val instant = Instant.ofEpochMilli(utcTimeMillis)
        // The day is read in UTC, matching the UTC-midnight millis the picker passes, so the same
        // millis map to the same date on every device.
        val zoneDate = ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
        val id = zoneDate.toLocalDate()
        // This is a linear search of dayWithHour, repeated for every date the picker checks.
        val selectableEntry = state.dayWithHour.find { it.date == id }
        // The comparison is strict on raw millis, so an instant equal to firstConsultationDay is
        // rejected.
        return (
                selectableEntry != null &&
                        utcTimeMillis > state.firstConsultationDay
                )
    }
}
