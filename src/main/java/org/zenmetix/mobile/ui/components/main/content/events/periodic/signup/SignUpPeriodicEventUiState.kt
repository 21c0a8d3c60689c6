/*
 * Holds the screen state for choosing periodic event dates: loaded date rows, loading, error and
 * success flags, and which info sheet or dialog to show.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup

import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType

data class SignUpPeriodicEventUiState(
    val dates: List<EventDateState> = emptyList(),
    val isLoading: Boolean = false,
    val showBottomSheet: SignUpPeriodicEventSheetType? = null,
    val isAllCheckboxSelected: Boolean = false,
    val showSuccessScreen: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val showDialogAddToCalendar: List<Long>? = null
) {
    // Recomputed from dates on every read. Only checked Selectable rows contribute their ids, in
    // list order, and Disabled rows never count.
    val selectedDateIds: List<Int>
        get() = dates
            .filterIsInstance<EventDateState.Selectable>()
            .filter { it.isChecked }
            .map { it.id }
}
