/*
 * Wraps a consent state and two callbacks in an object whose composable invoke() forwards them to
 * MarketingConsentContent.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

public class MarketingConsentContentLambda(
    private val state: ConsentUiState,
    private val onAction: () -> Unit,
    private val content: () -> Unit,
) {
    @Composable
    public operator fun invoke() {
        // The content lambda is passed as onMarketingClick, not as content.
        MarketingConsentContent(
            state = state,
            onAction = onAction,
            onMarketingClick = content,
        )
    }
}
