/*
 * Passes EventFilterLocation.ALL to the callback whatever the Boolean argument is; the flag is
 * ignored.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import eventfilter.EventFilterLocation

internal class SelectAllLocationAction(private val callback: (EventFilterLocation) -> Unit) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        callback.invoke(EventFilterLocation.ALL)
    }
}
