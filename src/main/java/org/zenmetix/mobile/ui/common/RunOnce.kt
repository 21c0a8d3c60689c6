/*
 * Calls the action on the first composition only; a saveable flag then skips it on recompositions
 * and after state restoration.
 */
package org.zenmetix.mobile.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun RunOnce(action: () -> Unit) {
    val isInitialized = rememberSaveable { mutableStateOf(false) }
    if (isInitialized.value) return
    action()
    isInitialized.value = true
}
