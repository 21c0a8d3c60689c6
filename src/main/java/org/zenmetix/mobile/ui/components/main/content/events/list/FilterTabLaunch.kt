/*
 * Action for the filters tab. It logs an analytics event at once, then launches a coroutine that
 * hides the sheet and clears the view model's message.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import analytics.Analytics
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import functions.NoArgAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class FilterTabLaunch(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: EventsViewModel
) : NoArgAction {
    override fun invoke() {
        Analytics.logEvent("click_filters_tab_events_for_you")
        // clearMessage runs only after the suspending hide() returns; if the scope is cancelled
        // during the hide, the message is not cleared.
        scope.launch {
            sheetState.hide()
            viewModel.clearMessage()
        }
    }

}
