/*
 * Hides the news bottom sheet and then clears the open sheet type, as a no-argument function
 * object that can be passed as a click callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState

@OptIn(ExperimentalMaterial3Api::class)
internal class NewsContentHideAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onAction: (BottomSheetViewTypeState?) -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // hide() suspends until the hide animation ends, so onAction(null) runs only once the
            // sheet is off screen; the suspension is why this runs inside launch.
            sheetState.hide()
            onAction(null)
        }
    }
}
