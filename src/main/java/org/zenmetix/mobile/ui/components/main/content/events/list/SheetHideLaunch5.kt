/*
 * A NoArgAction that launches one coroutine in the given scope, which hides the sheet and then
 * clears the view model's message.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import functions.NoArgAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetHideLaunch5(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: EventsViewModel
) : NoArgAction {
    override fun invoke() {
        // clearMessage waits until hide() finishes, and it is skipped if the scope is cancelled
        // mid-hide.
        scope.launch {
            sheetState.hide()
            viewModel.clearMessage()
        }

    }

}
