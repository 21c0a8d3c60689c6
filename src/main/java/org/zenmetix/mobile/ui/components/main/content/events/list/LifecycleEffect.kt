/*
 * Registers a lifecycle observer when the Compose disposable effect starts and returns a
 * disposable that unregisters it again.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEffect(
    private val lifecycleOwner: State<LifecycleOwner>,
    private val onEvent: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The lifecycle is read once here, so disposal removes the observer from this same
        // lifecycle even if the owner state changes later.
        val lifecycle = lifecycleOwner.value.lifecycle
        // Forwards every lifecycle event to the latest handler
        val observer = LifecycleEventObserver { owner, event -> onEvent.value(owner, event) }
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
