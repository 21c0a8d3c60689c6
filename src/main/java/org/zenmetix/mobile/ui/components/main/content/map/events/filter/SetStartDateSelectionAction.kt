/*
 * A no-argument action that writes true paired with CalendarType.START into the given Compose
 * state, replacing any earlier pair, including one holding END.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.ui.common.CalendarType

/**
 * Marks the selection of the start date.
 */
class SetStartDateSelectionAction(
    private val startDateState: MutableState<Pair<Boolean, CalendarType>>
) : () -> Unit {

    override fun invoke() {
        startDateState.value = Pair(true, CalendarType.START)
    }
}
