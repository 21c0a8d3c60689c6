/*
 * Flips isCollapseWelcomeContent with an atomic update and logs click_welcome_info only when the
 * content was collapsed before the flip, that is, on expand. The check reads the value before the
 * update.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import analytics.Analytics
import kotlinx.coroutines.flow.update

class ToggleWelcomeContentAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        val uiStateFlow = receiver.uiStateFlow
        if (uiStateFlow.value.isCollapseWelcomeContent) {
            Analytics.logEvent("click_welcome_info")
        }
        uiStateFlow.update {  currentState -> currentState.copy(
            isCollapseWelcomeContent = !currentState.isCollapseWelcomeContent
        ) }
    }
}
