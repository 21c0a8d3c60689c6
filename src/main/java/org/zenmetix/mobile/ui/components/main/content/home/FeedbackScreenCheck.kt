/*
 * When the observed state asks for the feedback screen, it resets showAppFeedbackScreen in the
 * view model's flow and then navigates to feedbackMainScreen, so the same request does not
 * navigate twice; otherwise it does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

class FeedbackScreenCheck(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val state: State<HomeUiState>
) {
    operator fun invoke() {
        val uiStateFlow = viewModel.uiStateFlow
        if (state.value.showAppFeedbackScreen) {
            uiStateFlow.value = uiStateFlow.value.copy(showAppFeedbackScreen = false)
            navController.navigate("feedbackMainScreen")
        }
    }
}
