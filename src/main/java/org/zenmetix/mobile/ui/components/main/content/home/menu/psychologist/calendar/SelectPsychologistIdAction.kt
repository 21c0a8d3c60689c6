/*
 * Click action that passes the psychologist id from the state snapshot it was built with to the
 * callback, and does nothing when the psychologist or its id is null.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

internal class SelectPsychologistIdAction(
    private val state: PsychologicalConsultationCalendarUiState,
    private val onPsychologistSelected: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val id = state.psychologist?.id
        if (id != null) {
            onPsychologistSelected(id)
        }
    }
}
