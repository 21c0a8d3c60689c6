/*
 * Handles a Boolean result from a cancel prompt. True sends a reason-for-cancellation route to
 * onResult; false cancels the event directly through the view model. Either way, the sheet is then
 * hidden and the message cleared in a coroutine.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import functions.OneArgAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.events.list.state.EventsUiState

@OptIn(ExperimentalMaterial3Api::class)
internal class ResultHandler(
    private val onResult: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: EventsViewModel,
    private val state: EventsUiState
) : OneArgAction {
    override fun invoke(result: Any?) {
        // The cast throws if result is null or is not a Boolean.
        if (result as Boolean) {
            // For a selected event with id 42, this produces "eventsReasonForCancellationView/42";
            // a null selection puts "null" in the route.
            onResult(
                "eventsReasonForCancellationView/${state.selectedEvent?.id}"
            )
        } else {
            viewModel.cancelEvent()
        }
        // This runs after either branch.
        scope.launch {
            sheetState.hide()
            viewModel.clearMessage()
        }
    }
}
