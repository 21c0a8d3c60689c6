/*
 * Adapts a Compose date picker's selection into a suspend effect: each run passes the picker's
 * current selected millis, possibly null, to the callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.material3.DatePickerState
import kotlinx.coroutines.CoroutineScope

internal class DatePickedEffect(
    private val onDateSelected: (Long?) -> Unit,
    private val datePickerState: DatePickerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDateSelected(datePickerState.selectedDateMillis)
    }
}
