/*
 * Calls onEvent for each lifecycle event of the composition's current lifecycle owner, observing
 * only while in composition.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
  // Held as state so the observer always calls the latest onEvent without being re-registered.
  val eventHandler = rememberUpdatedState(onEvent)
  val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

  // Keyed on the owner, so a new owner removes the old observer and adds one on its lifecycle.
  DisposableEffect(lifecycleOwner.value) {
    val lifecycle = lifecycleOwner.value.lifecycle
    val observer = LifecycleEventObserver { owner, event ->
      eventHandler.value.invoke(owner, event)
    }

    lifecycle.addObserver(observer)

    onDispose {
      lifecycle.removeObserver(observer)
    }
  }
}
