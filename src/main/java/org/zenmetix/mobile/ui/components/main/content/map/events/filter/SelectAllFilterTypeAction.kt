/*
 * Turns a filter-type callback into a no-argument action that always passes EventFilterType.ALL to
 * it.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import eventfilter.EventFilterType

/**
 * Selects the "all" event filter type.
 */
class SelectAllFilterTypeAction(
    private val onFilterSelected: (EventFilterType) -> Unit
) : () -> Unit {

    override fun invoke() {
        onFilterSelected.invoke(EventFilterType.ALL)
    }
}
