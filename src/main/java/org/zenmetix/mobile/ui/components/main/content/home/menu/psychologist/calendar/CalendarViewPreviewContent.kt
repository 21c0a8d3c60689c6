/*
 * Shows the calendar view for previews, backed by a state built from mockPsychologistCalendar.
 * Every callback slot is filled with a no-op object.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.mockPsychologistCalendar

class CalendarViewPreviewContent : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // Only psychologist is set, and every other state field keeps its default value.
        val state = PsychologicalConsultationCalendarUiState(psychologist = mockPsychologistCalendar)
        PsychologicalConsultationCalendarViewContent(
            state,
            PreviewIntCallback,
            PreviewNoArgCallback,
            PreviewBooleanCallback,
            PreviewLongCallback,
            PreviewNullableLongCallback,
            PreviewHourCallback,
            PreviewNoArgAction
        )
    }
}
