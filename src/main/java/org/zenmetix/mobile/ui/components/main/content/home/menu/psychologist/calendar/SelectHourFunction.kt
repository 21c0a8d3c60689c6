/*
 * Stores the picked hour as chooseHour in the view model's mutable UI state and leaves the other
 * fields untouched.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import app.psychologist.HourWithSchedulingUrlConsultation

internal class SelectHourFunction(
    private val viewModel: PsychologicalConsultationCalendarViewModel,
) : (HourWithSchedulingUrlConsultation) -> Unit {
    override fun invoke(hour: HourWithSchedulingUrlConsultation) {
        val mutableUiState = viewModel.uiStateFlow
        // Retries the copy until compareAndSet succeeds, so that a concurrent change to another
        // field is kept rather than overwritten.
        do {
            val previous = mutableUiState.value
            val next = previous.copy(chooseHour = hour)
        } while (!mutableUiState.compareAndSet(previous, next))
    }
}
