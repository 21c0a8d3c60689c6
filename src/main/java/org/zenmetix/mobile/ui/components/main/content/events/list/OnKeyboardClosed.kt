/*
 * Watches whether the soft keyboard is open and remembers the previous value in wasOpen, so
 * onClosed runs only on an open-to-closed change.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.zenmetix.mobile.ui.utils.keyboardAsState

/** Runs [onClosed] each time the soft keyboard goes from open to closed. */
@Composable
fun OnKeyboardClosed(onClosed: () -> Unit) {
    val isKeyboardOpen by keyboardAsState()
    val wasOpen = remember { mutableStateOf(false) }
    LaunchedEffect(isKeyboardOpen) {
        // wasOpen starts false, so a keyboard that is already closed on first composition does not
        // fire onClosed.
        if (wasOpen.value && !isKeyboardOpen) onClosed()
        wasOpen.value = isKeyboardOpen
    }
}
