/*
 * Renders the events screen from the view model's state flow. EventsView collects the state and
 * reacts to it. It shows the error view, the cancel-success dialog or the calendar dialog, and it
 * performs one-shot navigation and the bottom sheet. It counts the saved filter's active settings
 * and builds callbacks from action helpers that all wrap the same view model. These go down to
 * EventViewContent, which lays out the header image, the tab chip row and EventsTabView.
 * ItemChipsEvent draws a single chip, and EventsBottomSheet hosts sheet content whose visibility
 * is driven by the state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import db.UserRole
import eventfilter.EventFilterLocation
import eventfilter.EventFilterType
import app.event.model.EventCalendarModel
import app.event.model.EventsTab as ChipsFilterType
import app.event.model.EventTabItemModel
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.BlockUserView
import org.zenmetix.mobile.ui.common.GetOnceResult
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.common.dialogs.EventSuccessCancelEventDialog
import org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarDialogView
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.ForYouBannerType
import org.zenmetix.mobile.ui.components.main.content.events.list.state.EventsUiState
import org.zenmetix.mobile.ui.components.main.content.events.list.state.PeriodicEventSignNavigationType
import org.zenmetix.mobile.ui.components.main.content.events.list.tab.EventsTabView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeMedium
import analytics.AnalyticsFlags

/**
 * Stateless layout that takes all data and actions as parameters. It holds only the scroll state
 * of the chip row, so the chips scroll independently of the events list, whose listState comes
 * from the caller.
 */
@Composable fun EventViewContent(
  listEvent: List<EventTabItemModel>,
  listState: LazyListState,
  indexScrollContent: Int?,
  showFilter: Boolean,
  chooseChipsFilterType: ChipsFilterType,
  clickChipsFilter: (ChipsFilterType) -> Unit,
  navController: NavController,
  onItemClick: (Long, Boolean, Boolean) -> Unit,
  onClickParticipateButton: (Long, Boolean, Boolean) -> Unit,
  onEditEventClick: (Long?) -> Unit,
  onCancelEventClick: (Long) -> Unit,
  onClearFilterClick: () -> Unit,
  loadNextPage: () -> Unit,
  isParent: Boolean,
  clearIndexEventItem: () -> Unit,
  allPageIsLoad: Boolean,
  isLoadingRefresh: Boolean,
  showBannerForYouBannerType: ForYouBannerType?,
  completeYourProfile: (CompleteProfileType) -> Unit,
  closeBanner: () -> Unit
) {

  val chipsListState = rememberLazyListState()

  // Przewiń listę chipsów do wybranego filtra
  LaunchedEffect(key1 = chooseChipsFilterType){
    // The chip index is taken from the enum ordinal. This works only because the LazyRow below
    // lists the tabs in declaration order (EventTabsLazyRowContent), so reordering that list
    // would scroll to the wrong chip.
    chipsListState.animateScrollToItem(chooseChipsFilterType.ordinal)
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(color09),
    horizontalAlignment = Alignment.CenterHorizontally
  )
  {

    // The SrcIn tint repaints only the drawable's opaque pixels in color09. Its transparent parts
    // show the color01 background, and FillBounds stretches the result across the full width.
    Image(
      painter = painterResource(id = R.drawable.ic_stars),
      contentDescription = "",
      modifier = Modifier
        .fillMaxWidth()
        .background(color01),
      contentScale = ContentScale.FillBounds,
      colorFilter = ColorFilter.tint(color09, BlendMode.SrcIn)
    )

    // While the list is refreshing, only the header image is composed. The chip row and the events
    // list disappear until isLoading turns false.
    if (!isLoadingRefresh) {
      // The row's items come from EventTabsLazyRowContent, which receives the role flag and the
      // selected tab. Its item order is what the ordinal-based scroll above depends on.
      LazyRow(
        modifier = Modifier
          .padding(vertical = 16.dp)
          .height(38.dp),
        state = chipsListState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = EventTabsLazyRowContent(isParent, chooseChipsFilterType, clickChipsFilter)
      )

      // Arguments are positional, so their order must match EventsTabView's signature. Here the
      // edit callback comes before the participate callback, unlike this function's own parameter
      // order. The lambda builds the tab header with the current tab and the filter indicator.
      EventsTabView(
        chooseChipsFilterType,
        listState,
        listEvent,
        indexScrollContent,
        showFilter,
        onItemClick,
        onEditEventClick,
        onClickParticipateButton,
        onCancelEventClick,
        { EventViewContentTabs(chooseChipsFilterType, showFilter, onClearFilterClick, navController, clickChipsFilter) },
        loadNextPage,
        clearIndexEventItem,
        allPageIsLoad,
        showBannerForYouBannerType,
        completeYourProfile,
        closeBanner
      )
    }
  }

}

/**
 * Composed by EventsView whenever bottomSheetViewType is non-null. Dismissing the sheet calls
 * clearMessage, which is expected to clear that type so the sheet leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventsBottomSheet(state: EventsUiState, viewModel: EventsViewModel, onEvent: (String) -> Unit) {
  // The sheet has no half-open stop; it is either fully expanded or hidden.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
      onDismissRequest = viewModel::clearMessage,
      sheetState = sheetState,
      shape = shapeMedium,
      containerColor = color01,
      scrimColor = color33,
      dragHandle = null
  ) {
    // EventsBottomSheetContent returns a composable lambda that is invoked at once. It receives
    // the scope and sheet state so it can animate the sheet closed itself, and onEvent so it can
    // navigate by route.
    EventsBottomSheetContent(onEvent, coroutineScope, sheetState, viewModel, state)()
  }
}

/**
 * Entry point for the screen. The caller passes clickIconFilter as a shared flag and may pass a
 * ready view model.
 */
@Composable
fun EventsView(
  navController: NavController,
  clickIconFilter: MutableState<Boolean>,
  viewModel: EventsViewModel?
) {

  // A null argument falls back to the Hilt-provided view model of the current owner, so previews
  // or callers can inject their own instance.
  val viewModel: EventsViewModel = viewModel ?: hiltViewModel()
  // Every emission of the state flow recomposes this function, and the one-shot blocks below react
  // to the new values.
  val uiState by viewModel.uiState.collectAsState()
  val listState = rememberLazyListState()

  // Obsługa wyniku REFRESH_EVENT_ID
  navController.GetOnceResult("REFRESH_EVENT_ID") { success ->
    if (success != false) {
      viewModel.getEventsList(true)
    }
  }

  OnLifecycleEvent { _, event ->
    if (event == Lifecycle.Event.ON_RESUME) {
      // The list is refreshed on every resume, including when the user returns from a screen
      // pushed on top of this one.
      viewModel.refreshList()
    }
  }

  // This runs only when the flag value changes. A click that comes while loading is dropped. The
  // flag is set back to false either way, so the next click changes it again.
  LaunchedEffect(key1 = clickIconFilter.value) {
    if (clickIconFilter.value && !uiState.isLoading) {
      viewModel.openFilter(navController)
    }
    clickIconFilter.value = false
  }

  // The branches are exclusive in this order. A general error hides any pending cancel-success or
  // calendar dialog until the error is cleared.
  if (uiState.isGeneralError) {
    ShowGeneralError(viewModel, uiState, navController)
  } else if (uiState.isCancelEventSuccess) {
    EventSuccessCancelEventDialog(uiState.selectedEvent?.status) {
      viewModel.clearDialog()
    }
  }else if (uiState.showDialogAddToCalendar) {
    // If the flag is set but no event is selected, no calendar dialog appears.
    uiState.selectedEvent?.let {
      // The dialog receives a one-element list built from the selected event's fields. Its
      // callback comes from EventsViewFilterApply.
      AddEventToCalendarDialogView(
        listOf(
          EventCalendarModel(it.id, it.dateFrom, it.dateTo, it.title, it.description, it.locationCalendar, it.isOnline, it.linkEvent)
        ),
        EventsViewFilterApply(viewModel)
      )
    }
  }

  val completeProfileType = uiState.completeProfileType
  // Keyed on the value, so the profile flow starts only when the type changes to a non-null value.
  // Setting the same type again does not rerun it.
  LaunchedEffect(completeProfileType) {
    if (completeProfileType != null) {
      updateProfileView(completeProfileType, viewModel, navController)
    }
  }

  // Navigation happens directly during composition. The selected event is first stored in the
  // shared AnalyticsFlags object.
  uiState.navigateToPeriodicEventSign?.let { type ->
    AnalyticsFlags.selectedEvent = uiState.selectedEvent
    when (type) {
      is PeriodicEventSignNavigationType.SignUp -> {
        navController.navigate("eventsSignUpForPeriodicEventView")
      }
      is PeriodicEventSignNavigationType.SignOff -> {
        navController.navigate("eventsSignOffForPeriodicEventView")
      }
    }

    // Writing null back is what makes this navigation one-shot. Without it, the next recomposition
    // would navigate again.
    viewModel.mutableUiState.update { state ->
      state.copy(navigateToPeriodicEventSign = null)
    }
  }

  uiState.bottomSheetViewType?.let {
    // navController::navigate is passed as onEvent, so the sheet content navigates by route
    // string.
    EventsBottomSheet(uiState, viewModel, navController::navigate)
  }

  when{
    // A blocked user sees only BlockUserView in place of the list. The dialogs and sheet above are
    // outside this when, so they can still appear.
    uiState.userIsBlock -> {
      BlockUserView()
    }
    else -> {
      // Zlicz aktywne filtry, aby wiedzieć, czy pokazać przycisk czyszczenia
      val eventFilter = viewModel.eventsFilterDataSource.filter
      // The count only decides whether the clear button shows (more than zero). A null filter
      // (none saved) counts nothing. For example, SCHOOL_IN_CLOUD with the meeting and robotics
      // centres, location ALL, no dates and no range gives 1 + 1 + 1 = 3.
      var activeFilters = if (eventFilter != null && eventFilter.eventFilterType != EventFilterType.ALL) 1 else 0
      // The three centre flags count only for SCHOOL_IN_CLOUD. For any other type they are ignored
      // even when set.
      if (eventFilter?.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD && eventFilter != null && eventFilter.isCheckedMeetingCenter) {
        activeFilters++
      }
      if (eventFilter?.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD && eventFilter != null && eventFilter.isCheckedRoboticsCenter) {
        activeFilters++
      }
      if (eventFilter?.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD && eventFilter != null && eventFilter.isCheckedInspiratorium) {
        activeFilters++
      }
      // Any location other than ALL counts as one filter, whatever the filter type.
      if (eventFilter != null && eventFilter.eventFilterLocation != EventFilterLocation.ALL) {
        activeFilters++
      }
      if (eventFilter != null && eventFilter.isShowDisplayRangeOfStationaryEvents) {
        activeFilters++
      }
      // Chosen categories count as one filter.
      if (eventFilter != null && eventFilter.selectedItems.isNotEmpty()) {
        activeFilters++
      }
      // A date range counts once, whether only the start, only the end or both dates are set.
      if (eventFilter?.endDateEvent != null || eventFilter?.startDateEvent != null) {
        activeFilters++
      }

      EventViewContent(
        listEvent = uiState.listEvents,
        listState = listState,
        indexScrollContent = uiState.indexEventItem,
        showFilter = activeFilters > 0,
        chooseChipsFilterType = uiState.chooseChipsFilterType,
        clickChipsFilter = { filter ->
          ChooseChipsFilterAction(viewModel)(filter)
        },
        navController = navController,
        onItemClick = { eventId, isPeriodic, isSignedUp ->
          OpenEventDetailsAction(navController, viewModel, viewModel.uiState)(eventId, uiState.chooseChipsFilterType, isSignedUp)
        },
        onClickParticipateButton = { id, participate, isOnline ->
          EventsViewToggleParticipation(viewModel)(id, participate, isOnline)
        },
        onEditEventClick = { eventId ->
          eventId?.let(
            EventsViewOpenEdit(navController)
          )
        },
        onCancelEventClick = { event ->
          EventsViewCancelEvent(viewModel)(event)
        },
        onClearFilterClick = {
          EventsViewClearFilter(viewModel)()
        },
        loadNextPage = EventsViewLoadList(viewModel),
        isParent = viewModel.eventsApi.resolveRoleKind() == UserRole.parent,
        clearIndexEventItem = {
          viewModel.clearIndexEventItem()
        },
        allPageIsLoad = uiState.allPageIsLoad,
        isLoadingRefresh = uiState.isLoading,
        showBannerForYouBannerType = uiState.showBannerForYouBannerType,
        completeYourProfile = { type -> EventsViewSetProfileType(viewModel)(type) },
        closeBanner = { EventsViewDismissBanner(viewModel)() }
      )
    }
  }
}

/**
 * One tab chip. When selected, it is bold on a rounded color16 background. A null filter type
 * makes the chip inert, because its click does nothing.
 */
@Composable
fun ItemChipsEvent(
  chipsShowFilterChip: Boolean,
  title: String,
  chipsFilterType: ChipsFilterType?,
  clickChipsFilter: (ChipsFilterType) -> Unit
) {

  val fontWeight = if (chipsShowFilterChip) FontWeight.Bold else FontWeight.Normal
  val backgroundModifier = if (chipsShowFilterChip) {
    Modifier.background(color16, RoundedCornerShape(24))
  } else {
    Modifier
  }

  Column(
    modifier = backgroundModifier
      .height(38.dp)
      .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { chipsFilterType?.let { clickChipsFilter(it) } }
      ),
    verticalArrangement = Arrangement.Center) {
    Text(text = title,
      style = body1Style.copy(color = color21, fontWeight = fontWeight)
    )
  }
}




/**
 * Error screen whose retry and back actions are built by helpers from the view model, the current
 * state and the nav controller.
 */
@Composable
private fun ShowGeneralError(viewModel: EventsViewModel, uiState: EventsUiState, navController: NavController) {
  GeneralErrorView(
    onClickTryAgain = ShowGeneralErrorAction(viewModel, uiState),
    onClickBackButton = ReturnToPreviousAction(viewModel, navController)
  )
}
