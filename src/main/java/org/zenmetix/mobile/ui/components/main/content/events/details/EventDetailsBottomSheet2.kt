package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.event.model.EventStatus
import org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet.EventConfirmCancelBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet.EventListOfParticipantsIsFullBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet.EventMaximumParticipantBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.details.discussion.DiscussionFullScreenBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.details.participants.EventParticipantsBottomSheet
import org.zenmetix.mobile.ui.components.main.content.events.details.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState
import org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheet

/**
 * Sheet body for the event details screen, chosen from state.bottomSheetViewType. Each dismiss
 * path ends in hideBottomSheetView.
 */
internal class EventDetailsBottomSheet2(
    private val bottomPadding: Dp,
    private val state: EventPageUiState,
    private val navController: NavController,
    private val viewModel: EventDetailsViewModel,
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(snapshot: ColumnScope, current: Composer, changed: Int) {
    Column(Modifier.padding(bottom = bottomPadding)) {
      when (state.bottomSheetViewType) {
        // The first argument is true only for a PUBLISHED event; a null event counts as not
        // published.
        BottomSheetViewTypeState.CANCEL ->
            EventConfirmCancelBottomSheet(
                state.event?.status == EventStatus.PUBLISHED,
                { viewModel.hideBottomSheetView() },
                {
                  // The sheet is hidden and the cancel request issued before leaving the screen.
                  // popBackStack runs as soon as cancelEvent returns.
                  viewModel.hideBottomSheetView()
                  viewModel.cancelEvent(state.eventId)
                  navController.popBackStack()
                },
            )
        BottomSheetViewTypeState.EVENT_DISCUSSION ->
            DiscussionFullScreenBottomSheet(
                navController,
                bottomPadding,
                viewModel::isLoggedUser,
                state.commentList,
                state.isErrorComment,
                state.isSentMessageComplete,
                viewModel::validateMessageAndSend,
                viewModel::deleteMessage,
                viewModel::showReportMessageDialog,
                state.userUrlAvatar,
                state.commentsSize,
                { viewModel.hideBottomSheetView() },
                viewModel::onChangeMessageText,
                viewModel::clearIsSentMessageSuccess,
            )
        // Padding is 42dp plus the bottom navigation bar inset, added in pixels. For example, at
        // density 2 with a 48px inset, 84px + 48px = 132px, which is 66dp.
        BottomSheetViewTypeState.PARTICIPANTS -> {
          // keeps the sheet content above the navigation bar
          val bottomSheetPadding: Dp =
              with(LocalDensity.current) {
                (42.dp.toPx() + WindowInsets.navigationBars.getBottom(this)).toDp()
              }
          EventParticipantsBottomSheet(
              navController,
              Modifier.padding(bottom = bottomSheetPadding),
              viewModel::isLoggedUser,
              viewModel::hideBottomSheetView,
              state.participantsList,
              state.event?.participantsEvent,
          )
        }
        BottomSheetViewTypeState.EVENT_BLOCKED ->
            ProfileBlockedBottomSheet(
                onDismissRequest = { viewModel.hideBottomSheetView() },
                onConfirmRequest = {},
            )
        BottomSheetViewTypeState.CANCEL_SUCCESS ->
            EventMaximumParticipantBottomSheet(
                onUpdatePrivilegeRequest = {
                  state.eventId.let {
                    // The route is MODERATORS_LIST_VIEW, then the event id, then a slash; id 7
                    // gives "7/". Navigation starts before the sheet is hidden.
                    navController.navigate(MODERATORS_LIST_VIEW + "$it/")
                    viewModel.hideBottomSheetView()
                  }
                },
                onDismissRequest = { viewModel.hideBottomSheetView() },
            )
        BottomSheetViewTypeState.AMOUNT_OF_PARTICIPANTS ->
            EventListOfParticipantsIsFullBottomSheet({ viewModel.hideBottomSheetView() })
        // With no sheet type, nothing is drawn and the view model state is reset. This runs every
        // time the content composes with a null type.
        null -> viewModel.resetState()
      }
    }
  }
}
