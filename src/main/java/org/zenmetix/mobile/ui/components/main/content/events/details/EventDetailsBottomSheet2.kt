/*
 * Renders the event details sheet body inside a Column padded by bottomPadding, and a when over
 * state.bottomSheetViewType picks which sheet to show. The class is itself the composable content
 * lambda, taking a ColumnScope, a Composer and change flags. Every branch reads the navController,
 * state and viewModel given at construction, so a new state needs a new instance. Sheet callbacks
 * go either to view model methods or to small action objects built from those same three values. A
 * null view type calls closeBottomSheet instead of rendering anything.
 */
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
import androidx.navigation.NavHostController as NavController
import org.zenmetix.mobile.ui.common.runComposable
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
 * path ends in hideBottomSheet.
 */
internal class EventDetailsBottomSheet2(
    private val bottomPadding: Dp,
    private val state: EventPageUiState,
    private val navController: NavController,
    private val viewModel: EventDetailsViewModel,
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(snapshot: ColumnScope, current: Composer, changed: Int) {
    // The caller's changed flags go to runComposable unchanged. bottomPadding applies to every
    // branch, beneath any padding a branch adds itself.
    current.runComposable(changed) { Column(Modifier.padding(bottom = bottomPadding)) {
      when (state.bottomSheetViewType) {
        // The sheet asks to cancel (the event is not cancelled yet). A PUBLISHED event goes on to
        // the reason screen; any other is cancelled at once. A null event counts as not published.
        BottomSheetViewTypeState.CANCEL ->
            EventConfirmCancelBottomSheet(
                false,
                { viewModel.hideBottomSheet() },
                {
                  // The handler object is built inside the click lambda, so a new one is created
                  // on each confirm tap, and it reads the state held by this instance.
                  BottomSheetCancelEvent9(viewModel, state, navController)(state.event?.status == EventStatus.PUBLISHED)
                },
            )
        // Sending, deleting and reporting are bound view model methods, so the sheet acts on the
        // view model directly. The comments, their count, the error and sent flags and the avatar
        // all come from this state.
        BottomSheetViewTypeState.EVENT_DISCUSSION ->
            DiscussionFullScreenBottomSheet(
                navController,
                Modifier,
                viewModel::isLoggedUser,
                state.commentList,
                state.isErrorComment,
                state.isSentMessageComplete,
                viewModel::validateMessageAndSend,
                viewModel::deleteMessage,
                viewModel::setReportMessage,
                state.userUrlAvatar,
                state.commentsSize,
                { viewModel.hideBottomSheet() },
                BottomSheetClearMessage6(viewModel),
                BottomSheetClearSent7(viewModel),
            )
        // Worked example at density 2: 42.dp is 84 px, and a 48 px navigation bar inset makes 132
        // px, which converts back to 66.dp. This padding adds to the outer bottomPadding.
        BottomSheetViewTypeState.PARTICIPANTS_VIEW -> {
          // keeps the sheet content above the navigation bar
          val bottomSheetPadding: Dp =
              with(LocalDensity.current) {
                (42.dp.toPx() + WindowInsets.navigationBars.getBottom(this)).toDp()
              }
          // A null event passes null as the participant count, while the list itself always comes
          // from state.participantsList.
          EventParticipantsBottomSheet(
              navController,
              Modifier.padding(bottom = bottomSheetPadding),
              viewModel::isLoggedUser,
              viewModel::hideBottomSheet,
              state.participantsList,
              state.event?.participantsEvent,
          )
        }
        BottomSheetViewTypeState.PROFILE_BLOCKED_VIEW ->
            ProfileBlockedBottomSheet(
                onDismiss = { viewModel.hideBottomSheet() },
                onIntercomClick = BottomSheetIntercomAction,
            )
        // Participating closes the sheet and joins (a periodic event goes to its sign-up first).
        BottomSheetViewTypeState.EVENT_WITH_MAX_PARTICIPANT ->
            EventMaximumParticipantBottomSheet(
                onClickParticipateEvent = BottomSheetSignUpAction(viewModel, state, navController),
                onClickDismiss = { viewModel.hideBottomSheet() },
            )
        // Unlike the maximum participant sheet, this one offers no join action, and its single
        // callback is the dismiss.
        BottomSheetViewTypeState.LIST_OF_PARTICIPANT_IS_FULL ->
            EventListOfParticipantsIsFullBottomSheet({ viewModel.hideBottomSheet() })
        // closeBottomSheet runs as a side effect of composition here, each time this body composes
        // while the view type is null.
        null -> viewModel.closeBottomSheet()
      }
    } }
  }
}
