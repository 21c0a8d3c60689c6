package org.zenmetix.mobile.ui.components.main.content.events.list

import app.ui.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetHideLaunch4(
    private val scope: CoroutineScope,
    private val sheetState: k3_2,
    private val viewModel: EventsViewModel
) : NoArgAction {
    override fun invoke() {
        scope.launch {
            sheetState.b()
            viewModel.clearMessage()
            // Comes last, after b() returns and the message is cleared, inside the same coroutine.
            viewModel.toggleParticipation(false)
        }

    }

}
