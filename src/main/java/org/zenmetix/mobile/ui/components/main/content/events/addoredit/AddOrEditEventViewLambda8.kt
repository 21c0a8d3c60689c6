package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import h0.Z_2
import kotlinx.coroutines.CoroutineScope
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.state.AddEventUiState
import t3.B_2

internal class AddOrEditEventViewLambda8(private val navigator: B_2, private val uiState: Z_2<AddEventUiState>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless goToEventsView is set; an edited event calls navigator.u(), a new
        // one passes eventsView with isMyEvent=true.
        if (uiState.value.goToEventsView) {
            if (uiState.value.isEditEvent) {
                navigator.u()
            } else {
                B_2.s(navigator, "eventsView?isMyEvent=true", null, 6)
            }
        }
    }
}
