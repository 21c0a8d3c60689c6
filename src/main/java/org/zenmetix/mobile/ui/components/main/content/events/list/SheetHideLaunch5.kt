package org.zenmetix.mobile.ui.components.main.content.events.list

import app.ui.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetHideLaunch5(
    private val scope: CoroutineScope,
    private val sheetState: k3_2,
    private val viewModel: EventsViewModel
) : NoArgAction {
    override fun invoke() {
        // invoke returns before either call finishes; clearMessage follows b() in the launched
        // coroutine.
        scope.launch {
            sheetState.b()
            viewModel.clearMessage()
        }

    }

}
