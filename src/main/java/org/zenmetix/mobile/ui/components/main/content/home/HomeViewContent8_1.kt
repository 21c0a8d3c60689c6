/*
 * Lifecycle event handler that reacts only to ON_START, calling onStart each time the owner
 * starts; every other event, ON_RESUME included, is ignored.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda

internal class HomeViewContent8_1(
    val onStart: () -> Unit,
) : Lambda<Unit>(2), (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart.invoke()
            }
            else -> {}
        }
    }
}
