package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onRefresh] every time the screen resumes, the first time included, so an events screen
 * shows again what a screen it opened has changed.
 */
@Composable
fun EventsRefreshEffect(onRefresh: () -> Unit) {
    val onEvent = rememberUpdatedState<(LifecycleOwner, Lifecycle.Event) -> Unit> { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            onRefresh()
        }
    }
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value, effect = LifecycleEffect(lifecycleOwner, onEvent))
}
