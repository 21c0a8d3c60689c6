/*
 * Launches a coroutine that hides the sheet and then calls onDismiss. Cancelling the scope during
 * the hide animation stops onDismiss from running.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSheetSecondaryAction(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }
}
