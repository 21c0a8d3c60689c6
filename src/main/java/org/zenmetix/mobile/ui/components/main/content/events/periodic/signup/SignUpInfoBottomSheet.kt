/*
 * Shows a modal bottom sheet explaining why a periodic event date cannot be chosen. The title and
 * description strings are picked by sheet type. Canceled-date and max-participants types each
 * render an EventDateInfoBottomSheet, and any other type leaves the sheet empty. The OK button
 * animates the sheet away before calling onDismiss, while a swipe or a scrim tap calls onDismiss
 * directly.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.EventDateInfoBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeTopRounded

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpInfoBottomSheet(
    type: SignUpPeriodicEventSheetType,
    onDismiss: () -> Unit,
) {
    // With partial expansion skipped, the sheet opens straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // This scope is tied to this composable, so a hide animation still running is cancelled if the
    // sheet leaves composition.
    val scope = rememberCoroutineScope()

    // Because hide suspends until the animation finishes, onDismiss runs only after the sheet is
    // hidden. The caller therefore removes the sheet without cutting off its closing animation.
    val closeSheet: () -> Unit = {
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
    ) {
        // Both handled types share the same closeSheet handler and differ only in their string
        // resources.
        when (type) {
            SignUpPeriodicEventSheetType.OpenCanceledDateInfoSheet -> {
                EventDateInfoBottomSheet(
                    titleRes = R.string.add_periodic_event_info_sheet_canceled_events_title,
                    descriptionRes = R.string.add_periodic_event_info_sheet_canceled_events,
                    onClickOk = closeSheet,
                )
            }

            SignUpPeriodicEventSheetType.OpenMaxParticipantsInfoSheet -> {
                EventDateInfoBottomSheet(
                    titleRes = R.string.add_periodic_event_info_sheet_max_participants_reached_title,
                    descriptionRes = R.string.add_periodic_event_info_sheet_max_participants_reached,
                    onClickOk = closeSheet,
                )
            }

            else -> Unit
        }
    }
}
