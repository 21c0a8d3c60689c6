/*
 * Opens the cancel sheet for an event: findEvent runs first, then the sheet type becomes
 * CANCEL_EVENT for EventsBottomSheetContent to show.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.list.state.BottomSheetViewTypeState

internal class EventsViewCancelEvent(
    private val viewModel: EventsViewModel,
) : (Long) -> Unit {
    override fun invoke(eventId: Long) {
        viewModel.findEvent(eventId)
        viewModel.uiStateFlow.update {
            it.copy(
                bottomSheetViewType = BottomSheetViewTypeState.CANCEL_EVENT
            )
        }
    }
}
