package org.zenmetix.mobile.ui.components.main.content.events.list

import app.ui.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetHideLaunch1(
    private val scope: CoroutineScope,
    private val sheetState: k3_2,
    private val viewModel: EventsViewModel
) : NoArgAction {
    override fun invoke() {
        // Runs in scope, so invoke returns at once; clearMessage waits until sheetState.b()
        // returns.
        scope.launch {
            sheetState.b()
            viewModel.clearMessage()
        }

    }

}
