/*
 * A NoArgAction that launches one coroutine, which hides the sheet, clears the view model's
 * message and then calls joinOrQuitEvent(false).
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import functions.NoArgAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetHideLaunch4(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: EventsViewModel
) : NoArgAction {
    override fun invoke() {
        // The three steps run in order, and each waits for the suspending hide().
        scope.launch {
            sheetState.hide()
            viewModel.clearMessage()
            // This runs last, so cancelling the scope during hide() skips it along with the clear.
            viewModel.joinOrQuitEvent(false)
        }

    }

}
