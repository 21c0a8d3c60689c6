package org.zenmetix.mobile.ui.components.main.content.profile.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.zenmetix.mobile.ui.components.main.content.events.list.LifecycleEffect

/**
 * Hands every lifecycle event of the screen's owner to [selectEvent] while the screen is shown
 * (the events list's LifecycleEffect, registered once per owner).
 */
@Composable
fun ObserveLifecycleEvents(selectEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    val onEvent = rememberUpdatedState(selectEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value) {
        LifecycleEffect(lifecycleOwner, onEvent)(this)
    }
}
