/*
 * Callable action that hides a bottom sheet and then reports the dismissal, the same sequence as
 * the blocked-profile sheet's dismiss callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class HomeViewBottomSheetHideAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Launched in the given scope because hide() suspends; onDismiss waits until hiding
        // finishes.
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }
}
