/*
 * Handles a day chosen in the date picker: it finds that day's hours in the view model's
 * dayWithHour list and writes the selection into the mutable UI state, and a null selection
 * changes nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

internal class SelectTimestampFunction(
    private val viewModel: PsychologicalConsultationCalendarViewModel,
) : (Long?) -> Unit {
    override fun invoke(selectedDateMillis: Long?) {
        if (selectedDateMillis != null) {
            val days = viewModel.uiState.value.dayWithHour
            val hours = if (days != null) {
                // The picker's millis mark midnight UTC, so they are read in UTC to match the
                // stored dates whatever the device zone is.
                days.firstOrNull {
                    it.date == ZonedDateTime.ofInstant(Instant.ofEpochMilli(selectedDateMillis), ZoneOffset.UTC)
                        .toLocalDate()
                }?.hours ?: emptyList()
            } else {
                emptyList()
            }
            val mutableUiState = viewModel.uiStateFlow
            do {
                val previous = mutableUiState.value
                // Clears chooseHour because an hour picked earlier belongs to the previous day,
                // and a day with no entry gets an empty hour list.
                val next = previous.copy(
                    selectedDate = selectedDateMillis,
                    availableHours = hours,
                    chooseHour = null,
                )
            } while (!mutableUiState.compareAndSet(previous, next))
        }
    }
}
