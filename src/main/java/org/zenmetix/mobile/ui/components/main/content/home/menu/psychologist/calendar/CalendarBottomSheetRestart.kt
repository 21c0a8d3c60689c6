/*
 * Wraps calendarBottomSheet in an object that holds its state and both callbacks, so the same call
 * can be made again by invoking the object.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

private class CalendarBottomSheetRestart(
    val state: PsychologicalConsultationCalendarUiState,
    val onResult: (Boolean) -> Unit,
    val onUriSelected: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        calendarBottomSheet(state, onResult, onUriSelected)
    }
}
