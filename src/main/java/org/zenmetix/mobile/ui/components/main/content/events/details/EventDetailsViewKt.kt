/*
 * Shows the details screen for one event and the dialogs, bottom sheet and accept or reject bar
 * around it. EventDetailsView collects the view model's ui state and reacts to it with effects:
 * popping the back stack, reloading after a resume, and sharing a deeplink. It also shows the
 * error, calendar and report dialogs. It then passes plain values and callbacks down to the
 * stateless EventPageContent, which stacks TopImage and the section views in a scroll column.
 * EventDetailsBottomSheet wraps BottomSheetContent whenever the state names a sheet view type. The
 * clickShare holder is owned by the caller, and this screen resets it to null after each use.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import errors.ErrorType as NotFound
import org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.createCalendarEvents
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.compose.LocalPlatformContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LifecycleResumeEffect
import analytics.AnalyticsFlags
import app.event.model.EventCategoriesItemModel
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi
import db.UserRole
import app.event.model.EventDetailsItemModel as EventDetails
import app.event.model.EventIconInfo as MeetingPointType
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.GetOnceResult
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.common.dialogs.EventSuccessCancelEventDialog
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventMeetingPointType
import org.zenmetix.mobile.ui.components.main.content.events.details.components.EventDiscussion
import org.zenmetix.mobile.ui.components.main.content.events.details.components.EventInformation
import org.zenmetix.mobile.ui.components.main.content.events.details.components.EventOrganizer
import org.zenmetix.mobile.ui.components.main.content.events.details.components.EventTheme
import org.zenmetix.mobile.ui.components.main.content.events.details.components.EventWhoYouCanSee
import org.zenmetix.mobile.ui.components.main.content.events.details.dialogs.EventDiscussionReportMessageDialog
import org.zenmetix.mobile.ui.components.main.content.events.details.dialogs.EventDiscussionReportMessageSentDialog
import org.zenmetix.mobile.ui.components.main.content.events.details.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState
import org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarDialogView
import org.zenmetix.mobile.ui.components.main.content.events.list.OnKeyboardClosed
import org.zenmetix.mobile.ui.components.main.content.events.noaccess.NoFoundEventDialogView
import org.zenmetix.mobile.ui.components.main.content.events.noaccess.UserNotEventTargetDialogView
import org.zenmetix.mobile.ui.theme.acceptButtonColor
import org.zenmetix.mobile.ui.theme.bottomSheetScrim
import org.zenmetix.mobile.ui.theme.bottomSheetShape
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.copyLinkToastBackground
import org.zenmetix.mobile.ui.theme.eventContentBackground
import org.zenmetix.mobile.ui.theme.rejectButtonColor
import analytics.Analytics

/**
 * Every dialog, sheet and section here is chosen only from the view model's current state. Each
 * user action goes back to the view model as a call, which then publishes a new state.
 */
@Composable
fun EventDetailsView(navController: NavHostController, clickShare: MutableState<String?>) {
    val viewModel = hiltViewModel<EventDetailsViewModel>()
    // Each new value from uiState causes a recomposition, so every branch below is re-evaluated
    // against the latest state.
    val state by viewModel.uiState.collectAsState()
    val context: Context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Runs getEventDates when a result comes in under this key, so the displayed date list can be
    // refreshed without reloading the whole event.
    navController.GetOnceResult("REFRESH_EVENT_DETAILS_DATES") {
        viewModel.getEventDates()
    }

    // Drops focus from any focused field, so a text field does not stay focused after the keyboard
    // goes away.
    OnKeyboardClosed {
        focusManager.clearFocus()
    }

    // The effect restarts only when popBackStack changes value, and only true pops. If it stays
    // true across recompositions, no second pop happens.
    LaunchedEffect(state.popBackStack) {
        if (state.popBackStack == true)
            navController.popBackStack()
    }

    // Back from a screen that changed the event (edited, or cancelled with a reason): it is loaded
    // again.
    LifecycleResumeEffect(Unit) {
        // The flag is global and is cleared before the reload. Later resumes therefore do not
        // reload again until some other screen sets it.
        if (AnalyticsFlags.shouldRefreshEventDetails) {
            AnalyticsFlags.shouldRefreshEventDetails = false
            viewModel.actualizationEvent(refreshDelay = viewModel.eventId.toLong())
        }
        // LifecycleResumeEffect requires this as its last expression; nothing is started on resume
        // that needs undoing on pause.
        onPauseOrDispose { }
    }

    // A non-null value asks the view model for the deeplink. Resetting it to null changes the key
    // again, so a second tap that writes the same string still runs the effect.
    LaunchedEffect(clickShare.value) {
        if (clickShare.value != null) {
            viewModel.getEventDeeplink()
            clickShare.value = null
        }
    }

    // Sharing happens only for a non-null link. Because the effect is keyed on the link itself,
    // the same link shared twice in a row needs the state to change in between.
    LaunchedEffect(state.showEventDeeplink) {
        state.showEventDeeplink?.let { viewModel.shareDeeplink(context, it) }
    }

    // Retry repeats the request that failed, and dismiss leaves the screen.
    if (state.throwGeneralError)
        // The error is hidden first and then lastSendToApi, a function carried in the state, is
        // invoked. The repeated request therefore runs with the error view already gone.
        GeneralErrorView(
            { viewModel.hideGeneralError(); state.lastSendToApi() },
            { navController.popBackStack() }
        )

    // Only these error types show a dialog; null or any other value shows nothing. The
    // not-in-target-group case pops without clearing the error, while the not-found and unknown
    // cases clear it first.
    when (state.throwNotFoundEventError) {
        NotFound.user_not_in_event_target_group
            -> UserNotEventTargetDialogView { navController.popBackStack() }

        NotFound.NO_FOUND_EVENT, NotFound.unknown
            -> NoFoundEventDialogView {
                viewModel.hideNotFoundError()
                navController.popBackStack()
            }

        else -> {}
    }

    // showDialogAddToCalendar holds a date id, and calendar entries are built for that single date
    // only. With no loaded event, no dialog appears even though the id is set.
    val addToCalendarDateId = state.showDialogAddToCalendar
    if (addToCalendarDateId != null) {
        state.event?.let { createCalendarEvents(it, listOf(addToCalendarDateId)) }?.let { events ->
            AddEventToCalendarDialogView(events, { viewModel.hideAddToCalendarDialog() })
        }
    }

    // The sheet exists in composition only while a view type is set; hideBottomSheet clearing it
    // is what removes the sheet.
    if (state.bottomSheetViewType != null)
        EventDetailsBottomSheet(navController = navController, state = state, viewModel = viewModel)

    // While loading, neither the page nor the report and cancel dialogs below are composed.
    // canAcceptOrReject is false whenever the profile or child list is null, because of the ==
    // true check.
    if (!state.isLoading) {
        // The event's organizer is the logged in user
        val isMyEvent = state.event?.organizerEventId.toString() ==
            viewModel.eventRepository.sessionRepository.userId()
        // A parent may accept or reject events organized by one of their children
        val canAcceptOrReject = Analytics.userProfile?.childIdList
            ?.contains(state.event?.organizerEventId) == true && viewModel.isParent

        // Edit navigates to the "eventsEditView/{id}" route, with the id the edit button supplies.
        EventPageContent(
            navController = navController,
            isEventCanceled = state.isEventCanceled == true,
            showCopyLinkToast = state.isCopyLinkToastVisible,
            onShowCommentsButtonClick = {
                viewModel.showBottomSheet(BottomSheetViewTypeState.EVENT_DISCUSSION)
            },
            showAcceptRejectButtons = state.showAcceptanceEventButtons == true,
            cyclicalDates = state.eventDates,
            currentDisplayedDateId = state.currentDisplayedDateId,
            event = state.event,
            deleteMessage = viewModel::deleteMessage,
            reportMessage = viewModel::setReportMessage,
            onEditButtonClick = EventDetailsView17(navController),
            onParticipateButtonClick = EventDetailsView18(rememberUpdatedState(state), viewModel, navController),
            onCancelEventButtonClick = { viewModel.showBottomSheet(BottomSheetViewTypeState.CANCEL) },
            onDiscardEventButtonClick = viewModel::rejectEvent,
            onAcceptEventButtonClick = viewModel::acceptEvent,
            showUserProfileButtonClick = {
                viewModel.openOrganizerProfile(navController, state.event?.organizerEventId)
            },
            isMyEvent = isMyEvent,
            canAcceptOrReject = canAcceptOrReject,
            isMyComments = viewModel::isLoggedUser,
            showBottomSheetEventParticipantsView = {
                viewModel.showBottomSheet(BottomSheetViewTypeState.PARTICIPANTS_VIEW)
            },
            onAddToCalendarClick = { viewModel.showAddToCalendarDialog() },
            onMeetingLinkCopied = viewModel::showCopyLinkToast,
            onBackgroundClick = { focusManager.clearFocus() }
        )

        // At most one of these three dialogs shows at a time: the report dialog wins, then the
        // sent dialog, then the cancel success dialog. Dismissing the report dialog calls
        // stopLoading.
        if (state.isShowReportMessageDialog != null) {
            EventDiscussionReportMessageDialog(
                state.isShowReportMessageDialog!!.idMessage,
                state.isShowReportMessageDialog!!.idEvent,
                { viewModel.reportMessage(state.isShowReportMessageDialog!!.idMessage) },
                { viewModel.stopLoading() }
            )
        } else if (state.isShowReportMessageSentDialog) {
            // Closing this dialog clears its flag, so the branch falls through to the cancel
            // success check on the next state.
            EventDiscussionReportMessageSentDialog { viewModel.hideReportMessageSentDialog() }
        } else if (state.isShowDialogCancelEventSuccess) {
            // The event status is passed so the dialog can vary with it; a null event passes null.
            EventSuccessCancelEventDialog(state.event?.status) { viewModel.hideDialogCancelEventSuccess() }
        }
    }
}

/**
 * Holds no state of its own: every value and action arrives as a parameter, so previews or other
 * screens can drive it with fixed data. Passing a null event still composes all sections with null
 * fields.
 */
@Composable
fun EventPageContent(
    navController: NavHostController,
    isEventCanceled: Boolean,
    showCopyLinkToast: Boolean,
    onShowCommentsButtonClick: () -> Unit,
    showAcceptRejectButtons: Boolean,
    cyclicalDates: List<EventDetailsDateUi>?,
    currentDisplayedDateId: Int?,
    event: EventDetails?,
    deleteMessage: (Long) -> Unit,
    reportMessage: (Long, Long) -> Unit,
    onEditButtonClick: (Long) -> Unit,
    onParticipateButtonClick: (Boolean) -> Unit,
    onCancelEventButtonClick: (Long) -> Unit,
    onDiscardEventButtonClick: () -> Unit,
    onAcceptEventButtonClick: () -> Unit,
    showUserProfileButtonClick: () -> Unit,
    isMyEvent: Boolean,
    canAcceptOrReject: Boolean,
    isMyComments: (Long) -> Boolean,
    showBottomSheetEventParticipantsView: () -> Unit,
    onAddToCalendarClick: () -> Unit = {},
    onMeetingLinkCopied: () -> Unit = {},
    onBackgroundClick: () -> Unit = {}
) {
    // The tap detector sits on the outer box, so taps that reach the background call
    // onBackgroundClick and drop focus.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { onBackgroundClick() })
            }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, fill = false) caps the scroll column at the space left over, so the
            // accept or reject row below always stays visible. With SpaceBetween, a short page
            // still pushes that row to the bottom.
            Column(
                modifier = Modifier
                    .background(eventContentBackground)
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false)
            ) {
                // With no event, both arguments are null, giving the placeholder image and no
                // meeting point badge.
                TopImage(event?.photoEvent, event?.meetingPointType)
                EventInformation(
                    event,
                    cyclicalDates,
                    currentDisplayedDateId,
                    isEventCanceled,
                    onEditButtonClick,
                    onParticipateButtonClick,
                    onCancelEventButtonClick,
                    isMyEvent,
                    canAcceptOrReject,
                    showBottomSheetEventParticipantsView,
                    onAddToCalendarClick, onMeetingLinkCopied
                )
                Spacer(Modifier.height(16.dp))
                // Canceled events show no discussion section; a missing comment count is passed as
                // 0.
                if (!isEventCanceled) {
                    EventDiscussion(
                        navController,
                        isMyComments,
                        event?.recentCommentList,
                        event?.commentsCount ?: 0,
                        deleteMessage,
                        reportMessage,
                        event?.status,
                        onShowCommentsButtonClick
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // Theme items are copied into category models. A null list hides the section and
                // its spacer, while an empty list still composes EventTheme.
                val themes = event?.themeList?.map { EventCategoriesItemModel(it.id, it.name) }
                if (themes != null) {
                    EventTheme(themes)
                    Spacer(Modifier.height(16.dp))
                }
                // Students get their class appended after a space. Any other or null organizer
                // type falls through to the else label.
                val organizerRole = when (event?.organizerEventType) {
                    UserRole.student -> stringResource(2131951801) + " " + event?.organizerEventClass
                    UserRole.teacher -> stringResource(2131953192)
                    UserRole.parent -> stringResource(2131953411)
                    UserRole.director -> stringResource(2131953169)
                    else -> stringResource(2131951938)
                }
                // The second argument is always false from this screen.
                EventWhoYouCanSee(
                    event?.isPublicEvent == true,
                    false,
                    event?.selectedStudentSchoolClasses,
                    event?.selectedParentSchoolClasses,
                    event?.potentialAttendees
                )
                Spacer(Modifier.height(16.dp))
                EventOrganizer(
                    isEventCanceled,
                    event?.organizerPhoto,
                    event?.organizerEventName,
                    event?.organizerEventLastname,
                    event?.organizerEventDescription,
                    organizerRole,
                    showUserProfileButtonClick
                )
                Spacer(Modifier.height(16.dp))
            }
            // The bar sits outside the scroll column, so it stays pinned under the content instead
            // of scrolling away.
            if (showAcceptRejectButtons) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color01)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons take weight 1f and share the row equally. The end padding on
                    // this one is the gap between them, and the disabled colors match the enabled
                    // ones.
                    Button(
                        onClick = onDiscardEventButtonClick,
                        modifier = Modifier
                            .height(48.dp)
                            .padding(end = 16.dp)
                            .weight(1f),
                        shape = buttonShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = rejectButtonColor,
                            disabledContainerColor = rejectButtonColor
                        )
                    ) {
                        Text(text = stringResource(R.string.event_reject))
                    }
                    Button(
                        onClick = onAcceptEventButtonClick,
                        modifier = Modifier
                            .height(48.dp)
                            .weight(1f),
                        shape = buttonShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = acceptButtonColor,
                            disabledContainerColor = acceptButtonColor
                        )
                    ) {
                        Text(text = stringResource(R.string.event_accept))
                    }
                }
            }
        }
        // Drawn after the column inside the Box, so the toast overlays the page 32 dp from the
        // top.
        if (showCopyLinkToast)
            CopyLinkToast(Modifier.padding(top = 32.dp))
    }
}

/**
 * Layers four things in one Box: the event photo, two full-width overlay images, and an optional
 * meeting point badge in the bottom-left corner.
 */
@Composable
fun TopImage(imageUrl: String?, meetingPointType: MeetingPointType?) {
    Box {
        // The url is used as both the memory and the disk cache key. The same drawable serves as
        // placeholder and error, so a null or failing url looks the same as one still loading.
        AsyncImage(
            model = ImageRequest.Builder(LocalPlatformContext.current)
                .data(imageUrl)
                .memoryCacheKey(imageUrl)
                .diskCacheKey(imageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .placeholder(2131231240)
                .error(2131231240)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .height(230.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Stretched with FillBounds across the full width and pinned to the bottom edge of the
        // photo.
        Image(
            painter = painterResource(2131231341),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomEnd),
            contentScale = ContentScale.FillBounds
        )
        // No alignment is given, so this one sits at the top start of the box, over the photo.
        Image(
            painter = painterResource(2131231342),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        // The badge is omitted when there is no meeting point type.
        if (meetingPointType != null)
            EventMeetingPointType(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                meetingPointType
            )
    }
}

/**
 * Hosts the modal sheet for whichever view type the state currently holds; the content itself
 * comes from BottomSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventDetailsBottomSheet(
    navController: NavHostController,
    state: EventPageUiState,
    viewModel: EventDetailsViewModel
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Discussion and participants sheets start 42 dp below the top of the screen; other types use
    // no top padding.
    val topPadding = when (state.bottomSheetViewType) {
        BottomSheetViewTypeState.EVENT_DISCUSSION, BottomSheetViewTypeState.PARTICIPANTS_VIEW -> 42.dp
        else -> 0.dp
    }
    // Views other than discussion and participants keep clear of the system bars
    val bottomPadding = if (state.bottomSheetViewType == BottomSheetViewTypeState.EVENT_DISCUSSION ||
        state.bottomSheetViewType == BottomSheetViewTypeState.PARTICIPANTS_VIEW
    ) 0.dp else with(LocalDensity.current) { WindowInsets.systemBars.getBottom(this).toDp() }

    // The hide animation runs first, and the view type is cleared only on completion.
    // invokeOnCompletion fires even if the launch is cancelled, so the state is still cleared
    // then. Clearing it first would remove the sheet before it could animate away.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { viewModel.hideBottomSheet() }
        },
        modifier = Modifier.padding(top = topPadding),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = color01,
        scrimColor = bottomSheetScrim,
        dragHandle = null
    ) {
        // bottomPadding is 0 dp for discussion and participants, or else the system bar inset
        // converted to dp.
        Column(modifier = Modifier.padding(bottom = bottomPadding)) {
            BottomSheetContent(navController = navController, state = state, viewModel = viewModel)
        }
    }
}

/**
 * Renders a static message card; the caller decides when it shows and where it sits.
 */
@Composable
fun CopyLinkToast(modifier: Modifier) {
    // The padding before background leaves a 16 dp side margin outside the card, and the padding
    // after it pads the text inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(copyLinkToastBackground, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text is centered and uses body1Style, with only its color and alignment changed.
        Text(
            text = stringResource(2131952862),
            style = body1Style.copy(color = color01, textAlign = TextAlign.Center)
        )
    }
}
