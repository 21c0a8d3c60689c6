/*
 * Calls onFallback only when the state does not demand a forced update; otherwise it does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

internal fun homeViewContent4(state: HomeUiState, onFallback: () -> Unit) {
    if (!state.isActualVersionApplicationForceUpdate) {
        onFallback.invoke()
    }
}
