/*
 * Exposes a Compose `State` mirroring a Boolean flag that a `KeyboardPreDrawListener` receives,
 * registered on the host view's tree observer. The listener is added when the effect starts and
 * removed on dispose, and it restarts whenever `LocalWindowInfo` changes.
 */
package org.zenmetix.mobile.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo

@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    val keyboardState = remember { mutableStateOf(false) }

    DisposableEffect(LocalWindowInfo.current) {
        val listener = KeyboardPreDrawListener(view, keyboardState)
        view.viewTreeObserver.addOnPreDrawListener(listener)
        onDispose { view.viewTreeObserver.removeOnPreDrawListener(listener) }
    }

    return rememberUpdatedState(keyboardState.value)
}
