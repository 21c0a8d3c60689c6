/*
 * Adapts a no-argument click to the category callback, always passing EventFilterType.ALL.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import eventfilter.EventFilterType

internal class SelectAllEventTypeAction(private val callback: (EventFilterType) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(EventFilterType.ALL)
    }
}
