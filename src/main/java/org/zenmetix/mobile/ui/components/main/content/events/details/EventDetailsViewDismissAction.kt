/*
 * Dismisses the event details screen by popping the navigation back stack, then clearing the
 * model's not-found error in its UI state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update
import androidx.navigation.NavHostController

internal class EventDetailsViewDismissAction(
    private val navController: NavHostController,
    private val model: EventDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        // update applies the copy atomically to the current state value.
        model.uiState.update {
            it.copy(
                throwNotFoundEventError = null
            )
        }
    }
}
