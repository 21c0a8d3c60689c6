/*
 * Handles lifecycle events for the calendar screen. On resume, if the UI state asks for the
 * how-to-make-an-appointment view, it navigates to the about-the-meeting route and then clears
 * that flag in the view model. Every other event is ignored.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState
import androidx.navigation.NavHostController

internal class CalendarViewLifecycleObserver(
    private val navigator: NavHostController,
    private val model: PsychologicalConsultationCalendarViewModel,
    private val state: State<PsychologicalConsultationCalendarUiState>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (state.value.openPsychologicalConsultationHowToMakeAnAppointmentView) {
                    navigator.navigate("psychologicalConsultationsAboutTheMeeting")
                    // Clearing the flag after navigating stops a later resume, such as returning
                    // from that route, from navigating there again.
                    model.uiStateFlow.update { oldState ->
                        oldState.copy(
                            openPsychologicalConsultationHowToMakeAnAppointmentView = false
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
