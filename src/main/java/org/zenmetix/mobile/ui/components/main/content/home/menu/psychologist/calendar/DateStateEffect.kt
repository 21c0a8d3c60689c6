package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import app.ui.R0_2
import f0.u_2
import kotlinx.coroutines.CoroutineScope

internal class DateStateEffect(
    private val onDisplayedMonthChanged: (Long) -> Unit,
    private val datePickerState: R0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the state value is a u_2; the scope goes unused.
        val displayedMonthMillis = (datePickerState.d.value as u_2).e
        onDisplayedMonthChanged(displayedMonthMillis)
    }
}
