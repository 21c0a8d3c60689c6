package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import kotlinx.coroutines.flow.update

internal class CalendarViewOpenBottomSheet(
    private val model: PsychologicalConsultationCalendarViewModel,
) : () -> Unit {
    /**
     * Only ever sets isOpenBottomSheet to true; nothing here resets it.
     */
    override fun invoke() {
        model.uiStateFlow.update {
            it.copy(isOpenBottomSheet = true)
        }
    }
}
