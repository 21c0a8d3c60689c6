/*
 * Returns a suspend block that is run as a coroutine effect. It reads the UI state at the moment
 * it runs, not when it is built, and navigates only when the profile update succeeded.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState
import androidx.navigation.NavHostController

// Opens the cloud view once the children's profiles were updated.
private fun MapConsentCloudViewEffect(
    navigator: NavHostController,
    uiState: MutableState<MapConsentToTheVisibilityOfChildrenOnTheMapUiState>,
): suspend CoroutineScope.() -> Unit = {
    if (uiState.value.isChildrenProfileSuccessUpdate) {
        // ConsentNavigateLambda, built from the same controller, is passed with the route to set
        // how this navigation is done.
        navigator.navigate(
            "cloudView",
            ConsentNavigateLambda(navigator)
        )
    }
}
