/*
 * Sends the event details route up through the callback, then closes the bottom sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowEventDetailsAction(
    private val onEventDetailsRequested: (String) -> Unit,
    private val eventId: Long?,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEventDetailsRequested("eventDetailsView/$eventId")

        // hide suspends until the sheet finishes animating, so onDismiss runs only after the sheet
        // is hidden. If the scope is cancelled first, onDismiss is skipped.
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }
}
