/*
 * Hides a Material 3 bottom sheet inside the given coroutine scope, then calls the dismiss
 * callback once the hide has finished.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideSheetAndDismissLater(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) :
    () -> Unit {
    override fun invoke() {
        // launch returns at once, so invoke() ends before the sheet is hidden and onDismiss runs
        // later.
        scope.launch {
            sheetState.hide()
            onDismiss
                .invoke()
        }
    }
}
