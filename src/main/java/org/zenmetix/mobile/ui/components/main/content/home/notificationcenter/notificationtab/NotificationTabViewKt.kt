/*
 * Renders a notification tab: a scrolling list headed by All/Unread filter chips, with empty
 * states, page-by-page loading and a modal bottom sheet for marking everything read.
 * NotificationTabView collects uiState from NotificationTabViewModel and passes model methods down
 * as lambdas to NotificationTabContent, which lays out ListNotification under a full-width top
 * image. One-shot flags in the state (showToast, refreshCounter, scrollToTop) are each handled in
 * an effect keyed on the flag and then reset to false. Without that reset the key would stay true,
 * so a later request would not change it and the effect would not run again.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import analytics.Analytics as AnalyticsLogger
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.common.ChipTextStyle
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.item.NotificationLowItemView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.ui.EmptyView
import org.zenmetix.mobile.ui.theme.BottomSheetContainerColor
import org.zenmetix.mobile.ui.theme.BottomSheetScrimColor
import org.zenmetix.mobile.ui.theme.BottomSheetShape
import org.zenmetix.mobile.ui.theme.ChipSelectedBackground
import org.zenmetix.mobile.ui.theme.ChipTextColor
import org.zenmetix.mobile.ui.theme.ScreenBackgroundColor

/**
 * A selected chip gets a rounded background and bold text. The background comes before padding, so
 * it covers the padded area. The click handler comes after padding, so only the inner content is
 * tappable, and it shows no ripple because indication is null.
 */
@Composable
public fun ItemChipsNotificationTab(
  isSelected: Boolean,
  title: String,
  iconRes: Int,
  chipsType: NotificationPageType,
  clickChips: (NotificationPageType) -> Unit
) {
  val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
  Row(
    modifier = (if (isSelected) Modifier.background(ChipSelectedBackground, RoundedCornerShape(24)) else Modifier)
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
      ) { clickChips(chipsType) },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(iconRes),
      contentDescription = ""
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
      text = title,
      style = ChipTextStyle.copy(color = ChipTextColor, fontWeight = fontWeight)
    )
  }
}

/**
 * Lays out the chips row, then either the empty state or one row per notification, all in one
 * LazyColumn spaced 16dp apart.
 */
@Composable
public fun ListNotification(
  notifications: List<NotificationItemModel>,
  state: NotificationTabUiState,
  updateIsSeenNotification: (NotificationItemModel, Boolean, NavHostController) -> Unit,
  navController: NavHostController,
  loadNextPage: () -> Unit,
  clearScroll: () -> Unit,
  onClickChips: (NotificationPageType) -> Unit,
  onBannerClick: () -> Unit
) {
  val listState = rememberLazyListState()
  // This runs whenever scrollToTop changes. clearScroll lets the model set the flag back to false,
  // so the next true value re-keys the effect.
  LaunchedEffect(state.scrollToTop) {
    if (state.scrollToTop) {
      listState.scrollToItem(0)
      clearScroll()
    }
  }
  LazyColumn(
    state = listState,
    contentPadding = PaddingValues(top = 32.dp, bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    item { TopChips(state, onClickChips) }
    // With an empty list, itemsIndexed adds nothing, so the chips are followed only by EmptyState.
    if (notifications.isEmpty()) {
      item { EmptyState(state) }
    }
    itemsIndexed(notifications) { index, notification ->
      ShowLowNotification(notification, updateIsSeenNotification, navController)
      // Reaching the last item requests the next page
      if (index == notifications.lastIndex) {
        // This is keyed on the list size. It runs when the last row first composes, and again
        // after a page grows the list and a new row becomes last. It also reruns if the last row
        // scrolls out of composition and back in.
        LaunchedEffect(notifications.size) { loadNextPage() }
      }
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun NotificationTabContent(
  navController: NavHostController,
  notificationTabUiState: NotificationTabUiState,
  onClickChips: (NotificationPageType) -> Unit,
  onBannerClick: () -> Unit,
  updateIsSeenNotification: (NotificationItemModel, Boolean, NavHostController) -> Unit,
  loadNextPage: () -> Unit,
  clearScroll: () -> Unit,
  shouldHideIntercom: Boolean,
  hideIntercom: () -> Unit,
  visibilityBottomSheet: (BottomSheetViewTypeState?) -> Unit,
  updateIsSeenAllNotification: () -> Unit
) {
  // This reruns presentMessagesIfRequested each time shouldHideIntercom changes, passing
  // hideIntercom along as its callback.
  LaunchedEffect(shouldHideIntercom) {
    presentMessagesIfRequested(shouldHideIntercom, hideIntercom)
  }
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val scope = rememberCoroutineScope()
  // The sheet exists only while openBottomSheet is non-null. On dismiss it first animates closed,
  // then clears the state through invokeOnCompletion, which also fires if the hide coroutine is
  // cancelled.
  if (notificationTabUiState.openBottomSheet != null) {
    ModalBottomSheet(
      onDismissRequest = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { visibilityBottomSheet(null) }
      },
      sheetState = sheetState,
      shape = BottomSheetShape,
      containerColor = BottomSheetContainerColor,
      scrimColor = BottomSheetScrimColor,
    ) {
      // The sheet body is the two-argument overload of this name. It gets a close callback and the
      // mark-all-read action.
      NotificationTabContent(
        { visibilityBottomSheet(null) },
        updateIsSeenAllNotification
      )
    }
  }
  // The Box stacks its children. The image is declared after the list column, so it draws on top
  // of the list's upper edge.
  Box(
    modifier = Modifier.fillMaxSize(),
  ) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(ScreenBackgroundColor)
        .padding(horizontal = 16.dp),
    ) {
      ListNotification(
        notificationTabUiState.listNotifications,
        notificationTabUiState,
        updateIsSeenNotification,
        navController,
        loadNextPage,
        clearScroll,
        onClickChips,
        onBannerClick
      )
    }
    Image(
      painter = painterResource(2131231342),
      contentDescription = "",
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.TopCenter),
      contentScale = ContentScale.FillBounds
    )
  }
}

@Composable
public fun NotificationTabView(
  navController: NavHostController,
  updateIsSeenNotification: (NotificationItemModel, Boolean, NavHostController, NotificationTabViewModel) -> Unit,
  onBannerClick: () -> Unit,
  shouldHideIntercom: Boolean,
  hideIntercom: () -> Unit,
  onClickToolbarMenuIcon: MutableState<Boolean>,
  model: NotificationTabViewModel = hiltViewModel(),
  showToast: () -> Unit,
  unreadCount: Int,
  refreshCountersLocal: () -> Unit
) {
  val uiState by model.uiState.collectAsState()
  // Keyed on Unit, this loads the first page once each time this view enters composition.
  LaunchedEffect(Unit) {
    model.loadNextPage()
  }
  // On every ON_RESUME, the currently chosen chip type is sent back through onClickChips. Adding
  // the observer to an already resumed lifecycle also delivers ON_RESUME, so this can run
  // alongside the first-page load.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.onClickChips(model.uiState.value.chooseChipsType) }
  LaunchedEffect(uiState.showToast) {
    if (uiState.showToast) {
      showToast()
      model.mutableUiState.update { it.copy(showToast = false) }
    }
  }
  LaunchedEffect(uiState.refreshCounter) {
    if (uiState.refreshCounter) {
      refreshCountersLocal()
      model.mutableUiState.update { it.copy(refreshCounter = false) }
    }
  }
  // Toolbar "read all": with nothing unread only a toast is requested, otherwise the clear-list sheet opens
  if (onClickToolbarMenuIcon.value) {
    AnalyticsLogger.logEvent("read_all_notifications")
    if (unreadCount == 0) {
      model.mutableUiState.update { it.copy(showToast = true) }
    } else {
      model.visibilityBottomSheet(BottomSheetViewTypeState.CLEAR_LIST)
    }
    // This flag is shared with the caller's toolbar. Clearing it here re-arms it for the next
    // click.
    onClickToolbarMenuIcon.value = false
  }
  // The caller's four-argument seen callback is narrowed to three arguments by binding this model.
  NotificationTabContent(
    navController,
    uiState,
    model::onClickChips,
    onBannerClick,
    { item, isSeen, controller -> updateIsSeenNotification(item, isSeen, controller, model) },
    model::loadNextPage,
    model::clearScroll,
    shouldHideIntercom,
    hideIntercom,
    model::visibilityBottomSheet,
    model::updateIsSeenAllNotification
  )
}

@Composable
public fun EmptyState(
  state: NotificationTabUiState
) {
  // The chip type picks the illustration and the two texts. Any type other than All or Unread
  // shows nothing.
  when (state.chooseChipsType) {
    NotificationPageType.All -> {
      Column {
        EmptyView(2131231285, stringResource(2131953120), stringResource(2131953119))
      }
    }
    NotificationPageType.Unread -> {
      Column {
        EmptyView(2131231308, stringResource(2131953155), stringResource(2131953166))
      }
    }
    else -> {}
  }
}

@Composable
public fun ShowLowNotification(
  item: NotificationItemModel,
  updateIsSeenNotification: (NotificationItemModel, Boolean, NavHostController) -> Unit,
  navController: NavHostController
) {
  // The item view gets two callbacks. The first reports the notification with isSeen true, the
  // second with false, and both pass along the same navController.
  NotificationLowItemView(
    item,
    { notification -> updateIsSeenNotification(notification, true, navController) },
    { notification -> updateIsSeenNotification(notification, false, navController) }
  )
}

@Composable
public fun TopChips(
  state: NotificationTabUiState,
  onClickChips: (NotificationPageType) -> Unit
) {
  // The row has a fixed height of 38dp and two chips. Each chip is marked selected by comparing
  // its own type with state.chooseChipsType, so exactly one is highlighted when the state holds
  // All or Unread.
  LazyRow(
    modifier = Modifier.height(38.dp),
    state = rememberLazyListState(),
    verticalAlignment = Alignment.CenterVertically
  ) {
    item {
      ItemChipsNotificationTab(
        isSelected = state.chooseChipsType == NotificationPageType.All,
        title = stringResource(NotificationPageType.All.titleRes),
        iconRes = NotificationPageType.All.iconRes,
        chipsType = NotificationPageType.All,
        clickChips = onClickChips
      )
    }
    item {
      ItemChipsNotificationTab(
        isSelected = state.chooseChipsType == NotificationPageType.Unread,
        title = stringResource(NotificationPageType.Unread.titleRes),
        iconRes = NotificationPageType.Unread.iconRes,
        chipsType = NotificationPageType.Unread,
        clickChips = onClickChips
      )
    }
  }
}
