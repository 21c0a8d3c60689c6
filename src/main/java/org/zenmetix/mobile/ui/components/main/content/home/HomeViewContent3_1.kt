package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.MutableState

// Runs [onShown] once the flag is raised, then lowers the flag again.
internal fun homeViewContent3_1(shown: MutableState<Boolean>, onShown: () -> Unit) {
    if (shown.value) {
        onShown.invoke()
        // Lowered only after the callback, so a throwing onShown leaves the flag raised.
        shown.value = false
    }
}
