/*
 * Clears the general error flag in the view model, then pops the back stack to leave the screen.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import kotlinx.coroutines.flow.update
import androidx.navigation.NavController as AppNavigator

internal class ReturnToPreviousAction(
    private val viewModel: EventsViewModel,
    private val navigator: AppNavigator
) : Function0<Unit> {
    override fun invoke() {
        viewModel.mutableUiState.update {
            it.copy(isGeneralError = false)
        }
        navigator.popBackStack()
    }
}
