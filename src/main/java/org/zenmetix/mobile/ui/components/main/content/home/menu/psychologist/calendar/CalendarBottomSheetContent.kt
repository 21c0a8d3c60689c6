/*
 * Renders the calendar bottom sheet's body as a callable composable object. It reads the chosen
 * hour from the UI state and passes its day, start time, end time and scheduling URL to
 * GoToRegistrationFormBottomSheet. The sheet's two callbacks are routed to onUriSelected, onResult
 * and the shared SheetState, and the hide animation runs in the injected coroutine scope.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.bottomsheet.GoToRegistrationFormBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

@OptIn(ExperimentalMaterial3Api::class)
internal class CalendarBottomSheetContent(
    private val state: PsychologicalConsultationCalendarUiState,
    private val onUriSelected: (String) -> Unit,
    private val onResult: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.navigationBarsPadding()) {
            // chooseHour may be null, and each field then falls back to an empty string through
            // orEmpty().
            val emptyHour = state.chooseHour
            // Choosing a link reports true without calling sheetState.hide(); going back passes on
            // its own flag, only after hide() returns.
            GoToRegistrationFormBottomSheet(
                emptyHour?.dayMonth.orEmpty(),
                emptyHour?.startTime.orEmpty(),
                emptyHour?.endTime.orEmpty(),
                emptyHour?.schedulingUrl.orEmpty(), openRegistrationForm = {
                onUriSelected(it)
                onResult(true)
            }, onClickDismiss = {
                scope.launch {
                    // hide() suspends until the sheet has closed, so it has to run inside the
                    // coroutine started by scope.launch.
                    sheetState.hide()
                    onResult(it)
                }
            })
        }
    }
}
