/*
 * Closes a Material 3 bottom sheet with its hide animation inside the given scope and only
 * afterwards runs the dismiss callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the sheet, then runs the dismiss action.
private class HideSheetAndDismiss(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            // Reached only after hide() returns; if the scope is cancelled mid-animation, the
            // callback is skipped.
            onDismiss.invoke()
        }
    }
}
