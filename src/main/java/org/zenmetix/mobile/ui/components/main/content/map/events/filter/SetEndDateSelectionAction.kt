/*
 * A no-argument action that writes true paired with CalendarType.END into the given Compose state,
 * replacing any earlier pair, including one holding START.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.ui.common.CalendarType

/**
 * Marks the selection of the end date.
 */
class SetEndDateSelectionAction(
    private val endDateState: MutableState<Pair<Boolean, CalendarType>>
) : () -> Unit {

    override fun invoke() {
        endDateState.value = Pair(true, CalendarType.END)
    }
}
