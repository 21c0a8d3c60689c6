/*
 * Resets the shared calendar state to unselected with START as the target, the reverse of
 * SetStartDateSelectedAction.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.ui.common.CalendarType

internal class ResetStartDateSelectionAction(private val state: MutableState<Pair<Boolean, CalendarType>>) :
    () -> Unit {
    override fun invoke() {
        state.value = Pair(false, CalendarType.START)
    }
}
