/*
 * Handles the accept flag for the event in state. Periodic events go to a dates screen, the max
 * participants sheet or handleAcceptance, while other events go straight to handleAcceptance with
 * the flag.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.runtime.State
import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState
import org.zenmetix.mobile.ui.components.main.content.events.periodic.holder.DatesStateHolder

class EventDetailsView18(private val state: State<EventPageUiState>, private val viewModel: EventDetailsViewModel, private val navController: NavController) : ((Boolean) -> Unit) {
  override fun invoke(p1: Boolean) {
    val accept: Boolean = p1
    with(state.value) {
      if (event?.isPeriodic == true) {
        // The shared DatesStateHolder gets the event before any branch runs, including the
        // handleAcceptance one.
        DatesStateHolder.datesState = state.value.event
        // If accept is true, the sign-off route opens. If it is false and hasEventDateFlag() is
        // true, handleAcceptance is called with false.
        if (accept) {
          navController.navigate("eventsSignOffForPeriodicEventView")
        } else if (!accept && !hasEventDateFlag()) {
          // With a limit, the sheet shows when the count differs, e.g. 10 against 7. With no
          // limit, the sign-up route opens.
          if (event?.maxPeopleParticipating != null) {
            if (event?.maxPeopleParticipating != event?.participantsEvent)
                viewModel.showMaxParticipantsState()
          } else navController.navigate("eventsSignUpForPeriodicEventView")
        } else viewModel.handleAcceptance(isUserRegistered = false)
      } else {
        viewModel.handleAcceptance(isUserRegistered = accept)
      }
    }
  }
}
