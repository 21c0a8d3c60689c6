/*
 * Works as a Boolean callback for the cancel sheet, using a state snapshot captured when the
 * callback was built.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.navigation.NavController
import org.zenmetix.mobile.data.models.event.request.EventRequest
import app.event.mapper.EventMapper
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState

/** Opens the cancellation reason screen, or directly marks the event as cancelled. */
internal class BottomSheetCancelEvent9(
    private val model: EventDetailsViewModel,
    private val state: EventPageUiState,
    private val navigator: NavController,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // The route uses the event id from that snapshot, not the view model's current state.
            navigator.navigate("eventsReasonForCancellationView/${state.event?.eventId}")
        } else {
            model.sendEventUpdate(
                EventMapper.toRequestMap(EventRequest(isCanceled = true)),
            )
        }
        // Runs after either branch, so the sheet closes whether the user goes on to give a reason
        // or cancels at once.
        model.hideBottomSheet()
    }
}
