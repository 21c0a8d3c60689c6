package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.ui.common.CalendarType

/**
 * State is never written here, so invoking this leaves the selection unchanged.
 */
internal class ReadCalendarSelectionAction(
    private val state: MutableState<Pair<Boolean, CalendarType>>
) : () -> Unit {
    override fun invoke() {
        // Only reads the current selection; the value is not used.
        state.value
    }
}
