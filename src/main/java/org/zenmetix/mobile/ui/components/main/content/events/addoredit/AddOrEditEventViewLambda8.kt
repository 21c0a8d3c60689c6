package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.state.AddEventUiState
import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda8(private val navigator: NavHostController, private val uiState: MutableState<AddEventUiState>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless goToEventsView is set; an edited event calls navigator.popBackStack(), a new
        // one passes eventsView with isMyEvent=true.
        if (uiState.value.goToEventsView) {
            if (uiState.value.isEditEvent) {
                navigator.popBackStack()
            } else {
                navigator.navigate("eventsView?isMyEvent=true")
            }
        }
    }
}
