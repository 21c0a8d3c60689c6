/*
 * Adds one list item per hour in state.availableHours, and draws each with CalendarHourItemContent
 * using the same state and click handler.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.foundation.lazy.LazyListScope
import app.psychologist.HourWithSchedulingUrlConsultation
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

class CalendarHoursBuilder(
    private val state: PsychologicalConsultationCalendarUiState,
    private val handler: (HourWithSchedulingUrlConsultation) -> Unit
) : ((LazyListScope) -> Unit) {
    override operator fun invoke(scope: LazyListScope) {
        val hours = state.availableHours
        // With key null, items are tracked by position, so reordering hours moves their item state
        // along by index.
        scope.items(
            count = hours.size,
            key = null,
            contentType = { null },
            itemContent = { index -> CalendarHourItemContent(hours, state, handler).invoke(this, index) }
        )
    }
}
