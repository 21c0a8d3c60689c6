/*
 * Closes the sheet, then either routes to the periodic sign-up screen or joins directly, deciding
 * from the captured state snapshot.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.navigation.NavController
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState

internal class BottomSheetSignUpAction(
    private val model: EventDetailsViewModel,
    private val state: EventPageUiState,
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        model.closeBottomSheet()

        // Periodic events need a date picked first, unless the state already has one.
        if (state.event?.isPeriodic == true && !state.hasEventDateFlag()) {
            navigator.navigate("eventsSignUpForPeriodicEventView")
        } else {
            // Also taken when the event is null, since the null-safe check then yields false.
            model.joinOrQuitEvent(false)
        }
    }
}
