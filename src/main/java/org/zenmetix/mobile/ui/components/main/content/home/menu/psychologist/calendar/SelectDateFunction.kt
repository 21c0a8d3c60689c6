package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

internal class SelectDateFunction(
    private val viewModel: PsychologicalConsultationCalendarViewModel,
) : (Long) -> Unit {
    override fun invoke(monthMillis: Long) {
        // The picker gives the month's first day at midnight UTC, so the millis are read in UTC.
        val date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(monthMillis), ZoneOffset.UTC).toLocalDate()
        val uiState = viewModel.uiState
        // Picking the month already displayed does nothing, so no repeated load starts.
        if (uiState.value.displayedMonth != date) {
            val firstAppointmentDateTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(uiState.value.firstConsultationDay),
                ZoneId.systemDefault(),
            )
            val mutableUiState = viewModel.uiStateFlow
            // Loading and the new month are published before any load starts; the retry loop keeps
            // concurrent changes.
            do {
                val previous = mutableUiState.value
                val next = previous.copy(isLoading = true, displayedMonth = date)
            } while (!mutableUiState.compareAndSet(previous, next))
            val displayedMonthDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(monthMillis), ZoneOffset.UTC)
            // Load from the displayed month, or from the first appointment when it falls in that month;
            // a first appointment in a later month leaves nothing to show.
            if (firstAppointmentDateTime < displayedMonthDateTime) {
                viewModel.getPsychologistsAvailableTime(displayedMonthDateTime.toLocalDate())
            } else if (firstAppointmentDateTime.month == displayedMonthDateTime.month) {
                viewModel.getPsychologistsAvailableTime(firstAppointmentDateTime.toLocalDate())
            } else {
                // Clears hours and selection so slots from the previously shown month never remain
                // visible.
                do {
                    val previous = mutableUiState.value
                    val next = previous.copy(
                        isLoading = false,
                        availableHours = emptyList(),
                        chooseHour = null,
                        dayWithHour = emptyList(),
                    )
                } while (!mutableUiState.compareAndSet(previous, next))
            }
        }
    }
}
