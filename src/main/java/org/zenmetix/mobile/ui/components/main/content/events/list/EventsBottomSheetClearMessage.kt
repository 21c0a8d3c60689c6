/*
 * A NoArgAction whose invoke only asks the view model to clear its message, with nothing launched.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import functions.NoArgAction

internal class EventsBottomSheetClearMessage(private val viewModel: EventsViewModel) : NoArgAction {
    override fun invoke() {
        viewModel.clearMessage()
    }

}
