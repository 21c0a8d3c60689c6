/*
 * Undoes a lifecycle registration by removing the stored observer from the stored lifecycle when
 * Compose disposes the effect.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
