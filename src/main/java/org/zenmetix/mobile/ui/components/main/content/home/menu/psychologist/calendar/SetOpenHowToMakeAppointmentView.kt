/*
 * Sets the how-to-make-an-appointment view to the given flag and closes the bottom sheet whether
 * the view opens or closes, applying both changes in one compare-and-set retry loop.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

internal class SetOpenHowToMakeAppointmentView(
    private val viewModel: PsychologicalConsultationCalendarViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        val mutableUiState = viewModel.uiStateFlow
        do {
            val previous = mutableUiState.value
            val next = previous.copy(
                isOpenBottomSheet = false,
                openPsychologicalConsultationHowToMakeAnAppointmentView = isOpen,
            )
        } while (!mutableUiState.compareAndSet(previous, next))
    }
}
