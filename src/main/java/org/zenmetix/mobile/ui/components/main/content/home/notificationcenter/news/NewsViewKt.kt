/*
 * Renders the news tab of the notification center with Jetpack Compose. NewsView collects the view
 * model's UI state, starts the first page load and resume refreshes, and turns a toolbar "read
 * all" tap into a bottom sheet or a toast. NewsContentView hosts the optional modal sheet above
 * the list, and NewsList stacks the banner, filter chips, empty state, news rows and a paging
 * footer. User actions travel back up as lambdas bound to NewsViewModel methods. The one-shot
 * flags showToast and refreshCounter are handled by effects that act when a flag is true and then
 * write it back to false.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.banner.NotificationCenterPushPermissionBanner
import analytics.Analytics.logEvent as logAnalyticsEvent

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.notification.NotificationItemModel
import app.notification.NotificationPriority

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.NewsImportantLabel as ImportantLabel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.ui.EmptyView
import org.zenmetix.mobile.ui.theme.Black
import org.zenmetix.mobile.ui.theme.ShapeLarge
import org.zenmetix.mobile.ui.theme.ShapeTopRounded
import org.zenmetix.mobile.ui.theme.White01
import org.zenmetix.mobile.ui.theme.White07
import org.zenmetix.mobile.ui.theme.White09
import org.zenmetix.mobile.ui.theme.White10
import org.zenmetix.mobile.ui.theme.White16
import org.zenmetix.mobile.ui.theme.White19
import org.zenmetix.mobile.ui.theme.White21
import org.zenmetix.mobile.ui.utils.getRelativeDate

/**
 * Stateless host for the news screen: all data comes from state and every action leaves through a
 * callback. The sheet is composed only while state.openBottomSheet is non-null. Dismissing the
 * sheet first animates it hidden and only then passes null to visibilityBottomSheet, so the hide
 * animation can finish before the sheet leaves composition. The list sits under a full-width
 * decorative image pinned to the top edge.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsContentView(
    state: NewsUiState,
    changeFilterState: (NotificationNewsFilterType) -> Unit,
    onNewsClick: (NotificationItemModel, NotificationNewsFilterType) -> Unit,
    loadNextPage: () -> Unit,
    onBannerClick: () -> Unit,
    clearScroll: () -> Unit,
    visibilityBottomSheet: (BottomSheetViewTypeState?) -> Unit,
    updateIsSeenAllNotification: () -> Unit
) {
    // Skipping the partially expanded state means the sheet only ever opens fully expanded or is
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    if (state.openBottomSheet != null) {
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // Runs after the hide coroutine finishes. Clearing the state before that would
                    // remove the sheet without its closing animation.
                    visibilityBottomSheet(null)
                }
            },
            sheetState = sheetState,
            dragHandle = null,
            shape = ShapeTopRounded,
            containerColor = White01,
            scrimColor = Black,
            content = {
                NewsContentSheetContent(
                    state = state,
                    onAction = visibilityBottomSheet,
                    onDismiss = updateIsSeenAllNotification
                )
            }
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = White09,
                shape = RectangleShape
            )
    ) {
        Column(modifier = Modifier) {
            NewsList(
                items = state.items,
                isItemsLoading = state.isItemsLoading,
                isNextPageAvailable = state.isNextPageAvailable,
                loadNextPage = loadNextPage,
                onNewsClick = onNewsClick,
                changeFilterState = changeFilterState,
                onBannerClick = onBannerClick,
                state = state,
                clearScroll = clearScroll
            )
        }
        // Composed after the Column inside the Box, so it draws on top of the list's upper area
        // instead of pushing the list down.
        Image(
            painter = painterResource(R.drawable.community_ornament),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Horizontal chip row for the three news filters. Tapping a chip reports the filter and then
 * animates the row so that chip becomes the first visible item.
 */
@Composable
fun NewsFilterItems(
    selectedFilter: NotificationNewsFilterType,
    onSelect: (NotificationNewsFilterType) -> Unit
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The order here fixes both the chip order and the index passed to animateScrollToItem.
    val items = listOf(
        NotificationNewsFilterType.All,
        NotificationNewsFilterType.Important,
        NotificationNewsFilterType.Unread
    )
    LazyRow(
        modifier = Modifier.height(38.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // index is the chip's position in items, used only to scroll the row to the tapped chip.
        itemsIndexed(items) { index, item ->
            NewsItemChip(
                title = when (item) {
                    NotificationNewsFilterType.All -> stringResource(R.string.news_list_news_filter_option_all)
                    NotificationNewsFilterType.Important -> stringResource(R.string.news_list_news_filter_option_important)
                    NotificationNewsFilterType.Unread -> stringResource(R.string.news_list_news_filter_option_unread)
                    else -> ""
                },
                icon = when (item) {
                    NotificationNewsFilterType.All -> R.drawable.ic_news_filter_all
                    NotificationNewsFilterType.Important -> R.drawable.ic_news_filter_important
                    else -> R.drawable.ic_news_filter_unread
                },
                selected = selectedFilter == item,
                onClick = {
                    onSelect(item)
                    scope.launch { listState.animateScrollToItem(index) }
                }
            )
        }
    }
}

/**
 * One notification row: avatar, optional important label, a single-line ellipsized message, a
 * relative timestamp, and a dot when the item is new. The whole row is clickable after clipping,
 * so the ripple stays inside the rounded shape.
 */
@Composable
fun NewsItem(
    item: NotificationItemModel,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(ShapeLarge)
            .fillMaxWidth()
            .background(
                color = White01,
                shape = RectangleShape
            )
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        // The memory and disk cache keys are both the image URL, so rows with the same URL share
        // one cached image. The profile drawable is shown while loading and on error.
        AsyncImage(
            ImageRequest.Builder(LocalPlatformContext.current)
                .data(item.userImageUrl)
                .memoryCacheKey(item.userImageUrl)
                .diskCacheKey(item.userImageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(
                    color = White10,
                    shape = RectangleShape
                )
                // Empty avatar URLs show the placeholder slightly inset
                .padding(if (item.userImageUrl.isEmpty()) 2.dp else 0.dp),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
        ) {
            // Only HIGH priority items get the label plus an 8dp gap above the message.
            if (item.priorityType == NotificationPriority.HIGH) {
                ImportantLabel()
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp))
            }
            Text(
                text = item.content,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = caption2Style.copy(
                    color = White21,
                    fontWeight = (if (item.isNew) {
                        FontWeight.Bold
                    } else {
                        null
                    }) ?: FontWeight.Normal
                )
            )
            Text(
                text = getRelativeDate(LocalContext.current, item.time), modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                style = caption2Style.copy(color = White07)
            )
        }
        // Unread marker, drawn at the row's end after the weighted text column has taken the
        // remaining width.
        if (item.isNew) {
            Box(
                modifier = Modifier
                    .padding(1.dp)
                    .size(8.dp)
                    .background(
                        color = Color(0xFFFFCD43),
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * Filter chip. Only the selected chip gets the rounded White16 background and bold text.
 */
@Composable
fun NewsItemChip(
    title: String,
    @DrawableRes icon: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Applied first in the modifier chain, so the background covers the padding added after it.
    val bg = if (selected) {
        Modifier.background(
            color = White16,
            shape = RoundedCornerShape(24.dp)
        )
    } else {
        Modifier
    }
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    Row(
        modifier = bg
            .wrapContentWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = title,
            modifier = Modifier.size(24.dp), tint = White19
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            style = caption2Style.copy(
                color = White21,
                fontWeight = fontWeight
            )
        )
    }
}

/**
 * Lazy list for the news tab, in this order: optional permission banner, filter chips, empty state
 * when needed, news rows, and a paging footer. It also scrolls back to the top on request and
 * drives paging through the footer's effect.
 */
@Composable
fun NewsList(
    items: List<NotificationItemModel>,
    isItemsLoading: Boolean,
    isNextPageAvailable: Boolean,
    loadNextPage: () -> Unit,
    onNewsClick: (NotificationItemModel, NotificationNewsFilterType) -> Unit,
    changeFilterState: (NotificationNewsFilterType) -> Unit,
    onBannerClick: () -> Unit,
    state: NewsUiState,
    clearScroll: () -> Unit
) {
    val listState = rememberLazyListState()
    LaunchedEffect(key1 = state.scrollToTop) {
        // snapshotFlow emits the current index as soon as collection starts, so a pending
        // scrollToTop runs at once without waiting for the user to scroll.
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { index ->
                if (state.scrollToTop == true) {
                    // Keyed on scrollToTop, so the collector restarts each time the flag changes.
                    // It acts only while the flag is true, scrolling to the first item when the
                    // first visible index is emitted and then calling clearScroll.
                    listState.scrollToItem(0)
                    clearScroll()
                }
            }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(top = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The banner is the first list item only while state.isBannerVisible is true.
            // Otherwise the chips come first.
            if (state.isBannerVisible) item { NotificationCenterPushPermissionBanner(Modifier.padding(horizontal = 16.dp), onBannerClick) }
            item {
                NewsFilterItems(state.filterType, changeFilterState)
            }
            // The empty view is held back while loading, so a first load with no items shows
            // neither it nor the footer spinner.
            if (items.isEmpty() && !isItemsLoading) {
                item {
                    NewsEmptyStateView(state.filterType)
                }
            }
            // Keys must be unique within the LazyColumn, or it throws. Each key joins the
            // notification id and its object id, so both together must identify an item.
            itemsIndexed(items, key = { _, item -> "${item.notificationId}${item.objectId}" }) { _, item ->
                NewsItem(item, onClick = { onNewsClick(item, state.filterType) })
            }
            // The footer is always the last item. It is composed only once the list reaches the
            // end, so its effect starts the next page load as the user nears the bottom.
            item {
                // Keyed on isItemsLoading. When the footer is first composed, and again each time
                // loading ends while it is still on screen, it asks for the next page if one
                // exists. Example: loading goes true→false with isNextPageAvailable true, and the
                // effect calls loadNextPage again.
                LaunchedEffect(isItemsLoading) {
                    if (isNextPageAvailable && !isItemsLoading) {
                        loadNextPage()
                    }
                }
                if (isNextPageAvailable && !isItemsLoading) {
                    // An empty 48dp row keeps the footer tall enough to stay in the list while a
                    // next page is expected.
                    Row(modifier = Modifier.height(48.dp)) {}
                } else if (isItemsLoading && items.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * Screen entry point that wires NewsViewModel into NewsContentView. It runs one-shot effects for
 * the toast and the counter refresh, and handles the toolbar menu flag on each composition.
 */
@Composable
fun NewsView(
    viewModel: NewsViewModel = hiltViewModel(),
    onNewsClick: (NotificationItemModel, NotificationNewsFilterType, NewsViewModel) -> Unit,
    onBannerClick: () -> Unit,
    onBack: (() -> Unit)?,
    onClickToolbarMenuIcon: MutableState<Boolean>,
    showToast: () -> Unit,
    unreadCount: Int,
    refreshCountersLocal: () -> Unit
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so it runs once when NewsView enters composition.
    LaunchedEffect(Unit) {
        viewModel.onLoadMore()
    }
    // Fires on every resume, including the first one if the lifecycle is already resumed, so it
    // can run alongside the initial onLoadMore.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        newsViewOnRefresh(viewModel)
    }
    // After showing the toast, the flag is written back to false. The effect then relaunches with
    // false and does nothing until the flag becomes true again.
    LaunchedEffect(uiState.value.showToast) {
        if (uiState.value.showToast == true) {
            showToast()
            viewModel.uiState.update { it.copy(showToast = false) }
        }
    }
    // Same pattern as the toast: call refreshCountersLocal once, then reset refreshCounter to
    // false.
    LaunchedEffect(uiState.value.refreshCounter) {
        if (uiState.value.refreshCounter == true) {
            refreshCountersLocal()
            viewModel.uiState.update { it.copy(refreshCounter = false) }
        }
    }
    // Read during composition. Setting the flag back to false at the end means the next
    // composition skips this block until the toolbar sets it again.
    if (onClickToolbarMenuIcon.value) {
        logAnalyticsEvent("read_all_messages")
        // With the Important filter active, the IMPORTANT_LIST sheet opens whatever unreadCount
        // is. Other filters show the toast when unreadCount is 0 and the CLEAR_LIST sheet
        // otherwise.
        if (uiState.value.filterType == NotificationNewsFilterType.Important) {
            viewModel.setBottomSheetState(BottomSheetViewTypeState.IMPORTANT_LIST)
        } else if (unreadCount == 0) {
            // Nothing unread: only a toast is shown instead of the confirmation sheet
            viewModel.uiState.update { it.copy(showToast = true) }
        } else {
            viewModel.setBottomSheetState(BottomSheetViewTypeState.CLEAR_LIST)
        }
        onClickToolbarMenuIcon.value = false
    }
    // The error view is composed in addition to NewsContentView, not in place of it. Its retry
    // runs the same refresh as resume, and its back action resets the view model state before
    // onBack.
    if (uiState.value.isGeneralError) {
        GeneralErrorView(
            { newsViewOnRefresh(viewModel) },
            {
                viewModel.resetState()
                onBack?.invoke()
            }
        )
    }
    // onNewsClick is wrapped so the outer callback also receives the view model. The other actions
    // are direct method references on the view model.
    NewsContentView(
        state = uiState.value,
        changeFilterState = viewModel::onFilterChange,
        onNewsClick = { item, filterType -> onNewsClick(item, filterType, viewModel) },
        loadNextPage = viewModel::onLoadMore,
        onBannerClick = onBannerClick,
        clearScroll = viewModel::clearScroll,
        visibilityBottomSheet = viewModel::setBottomSheetState,
        updateIsSeenAllNotification = viewModel::updateIsSeenAllNotification
    )
}

/**
 * Empty-state content for each filter. Unread uses the success illustration while All and
 * Important share the feedback one, and any other filter value renders nothing.
 */
@Composable
fun NewsEmptyStateView(type: NotificationNewsFilterType) {
    if (type == NotificationNewsFilterType.All) {
        EmptyView(
            iconRes = R.drawable.empty_feedback,
            title = stringResource(R.string.news_empty_all_title),
            description = stringResource(R.string.news_empty_all_description),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    } else if (type == NotificationNewsFilterType.Important) {
        EmptyView(
            iconRes = R.drawable.empty_feedback,
            title = stringResource(R.string.news_empty_important_title),
            description = stringResource(R.string.news_empty_important_description),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    } else if (type == NotificationNewsFilterType.Unread) {
        EmptyView(
            iconRes = R.drawable.empty_success,
            title = stringResource(R.string.news_empty_unread_title),
            description = stringResource(R.string.news_empty_unread_description),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
