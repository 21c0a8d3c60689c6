/*
 * Renders the body of the events list's bottom sheet, picking one of four sheets from the
 * bottomSheetViewType of the EventsUiState passed in. Every sheet's buttons get handler objects
 * built from the same coroutine scope, sheet state and view model, so a click can hide the sheet
 * and report the choice. Any other type clears the view model's message instead of showing a
 * sheet.
 */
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
 * The state is a val fixed at construction, so a changed sheet type shows only through a new
 * instance built from fresh state.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class EventsBottomSheetContent(
    private val onEvent: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: EventsViewModel,
    private val state: EventsUiState,
) {
    @Composable
    operator fun invoke() {
        // Navigation-bar padding keeps the sheet's buttons above the system bar at the bottom.
        Column(
            modifier = Modifier.navigationBarsPadding(),
            horizontalAlignment = Alignment.Start,
        ) {
            // The type is nullable, and EventsViewResetFilters sets it to null; that case falls to
            // the else branch.
            when (state.bottomSheetViewType) {
                BottomSheetViewTypeState.CANCEL_EVENT -> {
                    // selectedEvent may be null. The status check is then false, so the event is
                    // treated as not public and cancelled at once; a public one goes on to the
                    // reason screen. The list offers cancelling only events not yet cancelled, so
                    // the sheet always asks to cancel, not to restore.
                    val eventState = state.selectedEvent

                    // The selected event is read once and captured by the lambda, so the published
                    // check uses the event from this composition.
                    EventConfirmCancelBottomSheet(
                        cancelled = false,
                        onClickDismiss = SheetHideLaunch1(scope, sheetState, viewModel),
                        onClickCancelEvent = { ResultHandler(onEvent, scope, sheetState, viewModel, state)(eventState?.status == EventStatus.PUBLISHED) },
                    )
                }

                // Both buttons close the sheet; participating then joins the selected event.
                BottomSheetViewTypeState.EVENT_WITH_MAX_PARTICIPANT -> {
                    EventMaximumParticipantBottomSheet(
                        onClickParticipateEvent = SheetHideLaunch4(scope, sheetState, viewModel),
                        onClickDismiss = SheetHideLaunch3(scope, sheetState, viewModel),
                    )
                }

                BottomSheetViewTypeState.LIST_OF_PARTICIPANTS_IS_FULL -> {
                    EventListOfParticipantsIsFullBottomSheet(
                        onClickDismiss = SheetHideLaunch5(scope, sheetState, viewModel),
                    )
                }

                // EventsViewFilterEffect requests this sheet on the FOR_YOU tab; its dismiss goes
                // through FilterTabLaunch, not a plain sheet-hide handler.
                BottomSheetViewTypeState.BLOCK_FILTER -> {
                    BlockFilterBottomSheet(
                        onClickDismiss = FilterTabLaunch(scope, sheetState, viewModel),
                    )
                }

                else -> {
                    // This runs during composition, so it repeats on every recomposition while no
                    // known sheet type is set.
                    viewModel.clearMessage()
                }
            }
        }
    }
}
