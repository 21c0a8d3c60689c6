/*
 * Wraps calendarView in an object that holds the navigator and view model, so the screen can be
 * composed again by invoking it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

private class CalendarViewRestart(
    private val navigator: NavHostController,
    private val model: PsychologicalConsultationCalendarViewModel,
) {
    @Composable
    operator fun invoke() {
        calendarView(navigator = navigator, model = model)
    }
}
