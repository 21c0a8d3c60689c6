/*
 * Hides the sheet in a coroutine launched on the given scope. onDismiss(null) runs only after
 * hide() returns, so a cancelled hide never reports dismissal.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING")
@OptIn(ExperimentalMaterial3Api::class)
internal fun NotificationTabSheetDismiss(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: (Any?) -> Unit
) {
    scope.launch {
        sheetState.hide()
        onDismiss(null)
    }
}
