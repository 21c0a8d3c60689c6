/*
 * Returns at once; the hide animation and the view-model cleanup run as one coroutine in the given
 * scope.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the sheet first, then resets the view model state. */
@OptIn(ExperimentalMaterial3Api::class)
internal class EventDetailsBottomSheetDismiss(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Suspends until the sheet is hidden; if the scope is cancelled meanwhile,
            // hideBottomSheet never runs.
            sheetState.hide()
            viewModel.hideBottomSheet()
        }
    }
}
