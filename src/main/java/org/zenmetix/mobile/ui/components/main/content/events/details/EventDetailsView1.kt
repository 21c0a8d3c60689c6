/*
 * When called, it reloads the event dates and then stores the current event id under
 * REFRESH_EVENT_ID in the previous back stack entry's saved state. With no previous entry, only
 * the reload happens, and a null event stores null.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.runtime.State
import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState

internal class EventDetailsView1(
    private val state: State<EventPageUiState>,
    private val viewModel: EventDetailsViewModel,
    private val navController: NavController,
) : Function1<Boolean, Unit> {
  override fun invoke(archived: Boolean) {
    viewModel.getEventDates()
    navController.previousBackStackEntry?.savedStateHandle?.set(
        "REFRESH_EVENT_ID",
        state.value.event?.eventId,
    )
  }
}
