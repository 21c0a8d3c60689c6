/*
 * Lifecycle callback that refreshes the view model's list on each ON_RESUME and ignores all other
 * events.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

private class EventsViewLifecycleObserver(
    private val viewModel: EventsViewModel,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.refreshList()
            }

            else -> Unit
        }
    }
}
