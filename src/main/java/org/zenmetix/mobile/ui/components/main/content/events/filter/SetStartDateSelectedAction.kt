/*
 * Marks the shared calendar state as selected for START; writing a new Pair to the MutableState
 * makes its readers recompose.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.ui.common.CalendarType

internal class SetStartDateSelectedAction(
    private val state: MutableState<Pair<Boolean, CalendarType>>
) : () -> Unit {
    override fun invoke() {
        state.value = Pair(true, CalendarType.START)
    }
}
