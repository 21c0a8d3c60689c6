package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class CalendarBottomSheetLoad(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    /**
     * invoke returns at once; onResult(false) runs in the launched coroutine, only after
     * sheetState.hide() returns.
     */
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            onResult(false)
        }
    }
}
