package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import app.ui.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CalendarBottomSheetLoad(
    private val scope: CoroutineScope,
    private val sheetState: k3_2,
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    /**
     * invoke returns at once; onResult(false) runs in the launched coroutine, only after
     * sheetState.b() returns.
     */
    override fun invoke() {
        scope.launch {
            sheetState.b()
            onResult(false)
        }
    }
}
