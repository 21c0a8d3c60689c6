package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.event.model.EventStatus
import kotlinx.coroutines.CoroutineScope
import org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet.BlockFilterBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet.EventConfirmCancelBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet.EventListOfParticipantsIsFullBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet.EventMaximumParticipantBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.list.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.events.list.state.EventsUiState

/**
 * Shows the sheet body for state.bottomSheetViewType. Each button gets an action object built from
 * scope, sheetState and viewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class EventsBottomSheetContent(
    private val onEvent: (Long) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: EventsViewModel,
    private val state: EventsUiState,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.navigationBarsPadding(),
            horizontalAlignment = Alignment.Start,
        ) {
            when (state.bottomSheetViewType) {
                BottomSheetViewTypeState.CANCEL_EVENT -> {
                    // selectedEvent may be null. The status check is then false, so the sheet
                    // treats the event as not public.
                    val eventState = state.selectedEvent

                    EventConfirmCancelBottomSheet(
                        isEventPublic = eventState?.status == EventStatus.PUBLISHED,
                        onCancel = EventsBottomSheetCancelAction(scope, sheetState, viewModel),
                        onConfirm = EventsBottomSheetConfirmAction(onEvent, scope, sheetState, viewModel, state),
                    )
                }

                // Both buttons close the sheet; they differ only in which action class handles the
                // close.
                BottomSheetViewTypeState.EVENT_WITH_MAX_PARTICIPANT -> {
                    EventMaximumParticipantBottomSheet(
                        onCancel = EventsBottomSheetDismissAction(scope, sheetState, viewModel),
                        onConfirm = EventsBottomSheetCloseAction(scope, sheetState, viewModel),
                    )
                }

                BottomSheetViewTypeState.LIST_OF_PARTICIPANTS_IS_FULL -> {
                    EventListOfParticipantsIsFullBottomSheet(
                        onCancel = EventsBottomSheetFullAction(scope, sheetState, viewModel),
                    )
                }

                BottomSheetViewTypeState.BLOCK_FILTER -> {
                    BlockFilterBottomSheet(
                        onConfirm = EventsBottomSheetBlockAction(scope, sheetState, viewModel),
                    )
                }

                else -> {
                    // Any other view type shows no sheet. clearMessage runs during composition
                    // whenever this branch is reached.
                    viewModel.clearMessage()
                }
            }
        }
    }
}
