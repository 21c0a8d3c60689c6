/*
 * Suspend block that opens the add tutorial when the held uiState value has showTutorial set: it
 * navigates to eventsAddTutorialView and then sets showTutorial to false in the view model's
 * uiStateFlow; without the flag it does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.state.AddEventUiState
import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda5(private val navigator: NavHostController, private val viewModel: AddOrEditEventViewModel, private val uiState: MutableState<AddEventUiState>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.value.showTutorial) {
            navigator.navigate("eventsAddTutorialView")
            viewModel.uiStateFlow.update { it.copy(showTutorial = false) }
        }
    }
}
