/*
 * Suspend effect that reads the month the date picker currently shows and passes its millis to the
 * callback, reporting only the value at the moment it runs.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.material3.DatePickerState
import kotlinx.coroutines.CoroutineScope

internal class DateStateEffect(
    private val onDisplayedMonthChanged: (Long) -> Unit,
    private val datePickerState: DatePickerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused.
        val displayedMonthMillis = datePickerState.displayedMonthMillis
        onDisplayedMonthChanged(displayedMonthMillis)
    }
}
