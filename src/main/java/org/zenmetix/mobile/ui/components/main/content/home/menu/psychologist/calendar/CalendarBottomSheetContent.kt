package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import L.e_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.bottomsheet.goToRegistrationFormBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState

private class CalendarBottomSheetContent(
    private val state: PsychologicalConsultationCalendarUiState,
    private val onUriSelected: (String) -> Unit,
    private val onResult: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: k3_2,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = e_2.j(Modifier)) {
            // chooseHour may be null, so each field falls back to an empty string and the form
            // still composes.
            val emptyHour = state.chooseHour
            // Choosing a link reports true without calling sheetState.b(); going back passes on
            // its own flag, only after b() returns.
            goToRegistrationFormBottomSheet(
                emptyHour?.dayMonth.orEmpty(),
                emptyHour?.startTime.orEmpty(),
                emptyHour?.endTime.orEmpty(),
                emptyHour?.schedulingUrl.orEmpty(), onUriSelected = {
                onUriSelected(it)
                onResult(true)
            }, onBack = {
                scope.launch {
                    sheetState.b()
                    onResult(it)
                }
            })
        }
    }
}
