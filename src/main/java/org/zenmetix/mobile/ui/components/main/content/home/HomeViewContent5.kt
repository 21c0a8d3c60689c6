package org.zenmetix.mobile.ui.components.main.content.home

import flags.ShownFlags
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

// The global flag makes the normal update screen show only once.
internal fun homeViewContent5(state: HomeUiState, onFirstShow: () -> Unit) {
    if (state.showNormalUpdateScreen && !ShownFlags.normalUpdateShown) {
        onFirstShow.invoke()
        // Set only after the callback and never reset here, so later matching states do nothing.
        ShownFlags.normalUpdateShown = true
    }
}
