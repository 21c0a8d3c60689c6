/*
 * Adapts the view model's findFirstEmptyDate into a no-argument function value.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

private class CalendarFindFirstEmptyDate(
    private val model: PsychologicalConsultationCalendarViewModel,
) : () -> Unit {
    override fun invoke() {
        model.findFirstEmptyDate()
    }
}
