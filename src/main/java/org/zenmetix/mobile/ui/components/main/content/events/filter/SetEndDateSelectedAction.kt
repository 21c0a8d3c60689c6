/*
 * Marks the shared calendar state as selected for the END date, replacing the whole Pair so
 * Compose readers recompose.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.ui.common.CalendarType

internal class SetEndDateSelectedAction(
    private val state: MutableState<Pair<Boolean, CalendarType>>
) : () -> Unit {
    override fun invoke() {
        state.value = Pair(true, CalendarType.END)
    }
}
