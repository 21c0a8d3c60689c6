/*
 * Bundles the calendar state and seven callbacks into a composable no-argument function object
 * that forwards them to PsychologicalConsultationCalendarViewContent.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.runtime.Composable
import app.psychologist.HourWithSchedulingUrlConsultation
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

class CalendarViewContentLambda(
    private val state: PsychologicalConsultationCalendarUiState,
    private val onDayChange: (Int) -> Unit,
    private val onBackClick: () -> Unit,
    private val onVisibilityChange: (Boolean) -> Unit,
    private val onDateChange: (Long) -> Unit,
    private val onDateSelected: (Long?) -> Unit,
    private val onHourClick: (HourWithSchedulingUrlConsultation) -> Unit,
    private val onRetry: () -> Unit
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // The arguments are passed by position, so their order must match that function's
        // parameters. onBackClick and onRetry share the type () -> Unit and would swap silently.
        PsychologicalConsultationCalendarViewContent(
            state,
            onDayChange,
            onBackClick,
            onVisibilityChange,
            onDateChange,
            onDateSelected,
            onHourClick,
            onRetry
        )
    }
}
