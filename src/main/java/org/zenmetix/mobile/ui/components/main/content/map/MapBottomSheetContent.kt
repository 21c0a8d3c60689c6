/*
 * Picks the map's bottom sheet content from the state's current sheet value and wires each sheet's
 * buttons to two callbacks: navigation by route string, and close. A tap on a preview builds a
 * route from the item's id, then closes the sheet; the two information sheets can only close it.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.map.agreement.ShowMyLocationInformationBottomSheet
import org.zenmetix.mobile.ui.components.main.content.map.community.preview.MapUserPreviewView
import org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.VisibilityOnTheMapMoreInfoBottomSheet
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiBottomSheetState
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiState

/**
 * The map's bottom sheet for [state]'s showBottomSheet: an event's or a person's preview (a tap
 * opens the event's details or the person's public profile, and closes the sheet), or one of the
 * two information sheets.
 */
@Composable
fun MapBottomSheetContent(state: MapUiState, onNavigate: (String) -> Unit, onClose: () -> Unit) {
    // Binding the value to sheet lets each branch read its own id after the smart cast. Any other
    // value, null included, draws nothing. Example: a ShowMapEventPreviewBottomSheet with an
    // eventId of 7 sends "eventDetailsView/7" to onNavigate and then calls onClose.
    when (val sheet = state.showBottomSheet) {
        is MapUiBottomSheetState.ShowMapEventPreviewBottomSheet -> MapEventPreviewView(
            eventId = sheet.eventId,
            onClickShowEventDetails = {
                onNavigate("eventDetailsView/${sheet.eventId}")
                onClose()
            },
            onClickCloseView = onClose,
        )
        is MapUiBottomSheetState.ShowMapUserPreviewBottomSheet -> MapUserPreviewView(
            onClickShowUserDetails = {
                onNavigate("publicUserView/${sheet.userId}")
                onClose()
            },
            onClickCloseView = onClose,
            userId = sheet.userId,
        )
        is MapUiBottomSheetState.ShowVisibilityOnTheMapMoreInfoBottomSheet -> VisibilityOnTheMapMoreInfoBottomSheet(onClick = onClose)
        is MapUiBottomSheetState.ShowMyLocationInformationBottomSheet -> ShowMyLocationInformationBottomSheet(onClickClose = onClose)
        else -> {}
    }
}
