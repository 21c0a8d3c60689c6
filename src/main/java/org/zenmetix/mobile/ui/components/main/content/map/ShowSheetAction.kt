package org.zenmetix.mobile.ui.components.main.content.map

import app.ui.k3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSheetAction(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: k3,
) : () -> Unit {
    override fun invoke() {
        // onDismiss runs only after sheetState.b() returns inside this coroutine.
        scope.launch {
            sheetState.b()
            onDismiss()
        }
    }
}
