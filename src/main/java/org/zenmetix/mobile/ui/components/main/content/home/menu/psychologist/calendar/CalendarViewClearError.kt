/*
 * Clears the general-error flag in the view model's state flow, then calls lastSendToApi on the
 * current UI state value.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

internal class CalendarViewClearError(
    private val model: PsychologicalConsultationCalendarViewModel,
    private val state: State<PsychologicalConsultationCalendarUiState>,
) : () -> Unit {
    override fun invoke() {
        // update retries its copy until it applies, so fields that were changed concurrently are
        // kept.
        model.uiStateFlow.update {
            it.copy(
                isGeneralError = false
            )
        }
        state.value.lastSendToApi()
    }
}
