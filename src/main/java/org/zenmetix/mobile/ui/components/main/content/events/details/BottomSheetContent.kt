package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.common.asComposableSlot
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState

/**
 * The body of the details screen's sheet for state.bottomSheetViewType, as EventDetailsBottomSheet2
 * draws it. The caller's column already keeps the sheet's bottom padding.
 */
@Composable
fun ColumnScope.BottomSheetContent(
    navController: NavHostController,
    state: EventPageUiState,
    viewModel: EventDetailsViewModel,
) {
    EventDetailsBottomSheet2(0.dp, state, navController, viewModel).asComposableSlot()(this)
}
