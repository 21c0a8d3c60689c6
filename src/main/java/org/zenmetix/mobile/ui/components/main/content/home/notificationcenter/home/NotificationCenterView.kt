package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import androidx.hilt.navigation.compose.hiltViewModel

import org.zenmetix.mobile.ui.common.RunOnce
import org.zenmetix.mobile.ui.common.ShowToast as Toast
import org.zenmetix.mobile.ui.components.main.content.events.noaccess.NoFoundEventDialogView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterChipsTypeUiState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterUiState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.NewsView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.NewsViewSeenUpdater
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.ItemSeenBlock
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.ShowLowNotification1
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.NotificationTabView
import org.zenmetix.mobile.ui.theme.HeaderBackground
import org.zenmetix.mobile.ui.theme.ScreenBackground

/**
 * Stateless screen body: all state comes in through notificationCenterUiState and every action is
 * a callback, so the preview can render it with fixed state and no-op lambdas.
 */
@Composable
fun NotificationCenterContent(
    navController: NavHostController,
    notificationCenterUiState: NotificationCenterUiState,
    onClickToolbarMenuIcon: MutableState<Boolean>,
    hideIntercom: () -> Unit,
    onClickChips: (NotificationCenterChipsTypeUiState) -> Unit,
    clearEventNotFoundError: () -> Unit,
    updateIsSeenNotification: (Long, Boolean, () -> Unit, (Long) -> Unit) -> Unit,
    onBannerClick: () -> Unit,
    showToast: (Boolean) -> Unit,
    refreshCountersLocal: () -> Unit,
    onNewsClick: (Long, Boolean, (Long) -> Unit) -> Unit
) {
    // The dialog stays up while isEventNotFound is true; dismissing it clears the flag through the
    // view model.
    if (notificationCenterUiState.isEventNotFoundError) {
        NoFoundEventDialogView { clearEventNotFoundError() }
    }
    val selectedChipsType = notificationCenterUiState.chooseChipsType
    // A Box lets the toast, composed after the Column, draw on top of the header and the tab
    // content.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ScreenBackground)
        ) {
            Row(
                modifier = Modifier
                    .background(HeaderBackground)
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both chip columns use weight 1f, so each chip takes half the row width.
                Column(modifier = Modifier.weight(1f)) {
                    ItemChipsNotificationHome(
                        NotificationCenterChipsTypeUiState.NEWS == selectedChipsType,
                        stringResource(2131953105),
                        NotificationCenterChipsTypeUiState.NEWS,
                        onClickChips,
                        notificationCenterUiState.unreadMessages
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    ItemChipsNotificationHome(
                        NotificationCenterChipsTypeUiState.NOTIFICATION == selectedChipsType,
                        stringResource(2131953164),
                        NotificationCenterChipsTypeUiState.NOTIFICATION,
                        onClickChips,
                        notificationCenterUiState.unreadNotifications
                    )
                }
            }
            // While loading, only the header chips are composed and no tab content is shown.
            if (!notificationCenterUiState.isLoading) {
                // Exhaustive over both chip types; a new type needs a branch here and in the toast
                // text below.
                when (selectedChipsType) {
                    NotificationCenterChipsTypeUiState.NEWS -> NewsView(
                        onNewsClick = { item, _, newsViewModel ->
                            NewsViewSeenUpdater(onNewsClick, newsViewModel)(item.notificationId, !item.isNew)
                        },
                        onBannerClick = onBannerClick,
                        onBack = { navController.popBackStack() },
                        onClickToolbarMenuIcon = onClickToolbarMenuIcon,
                        showToast = { showToast(true) },
                        unreadCount = notificationCenterUiState.unreadMessages,
                        refreshCountersLocal = refreshCountersLocal
                    )

                    NotificationCenterChipsTypeUiState.NOTIFICATION -> NotificationTabView(
                        navController = navController,
                        updateIsSeenNotification = { item, _, controller, tabViewModel ->
                            ShowLowNotification1(ItemSeenBlock(updateIsSeenNotification, tabViewModel), controller)(item)
                        },
                        onBannerClick = onBannerClick,
                        shouldHideIntercom = notificationCenterUiState.openIntercom,
                        hideIntercom = hideIntercom,
                        onClickToolbarMenuIcon = onClickToolbarMenuIcon,
                        showToast = { showToast(true) },
                        unreadCount = notificationCenterUiState.unreadNotifications,
                        refreshCountersLocal = refreshCountersLocal
                    )
                }
            }
        }
        if (notificationCenterUiState.showToast) {
            // The toast text follows the currently selected chip, so switching tabs while it is
            // visible changes its text.
            val text = when (selectedChipsType) {
                NotificationCenterChipsTypeUiState.NEWS -> stringResource(2131953131)
                NotificationCenterChipsTypeUiState.NOTIFICATION -> stringResource(2131953132)
            }
            // Dismissing calls showToast(false), which clears showToast; until then the toast
            // stays composed.
            Toast(text, 4.dp) { showToast(false) }
        }
    }
}

@Composable
fun NotificationCenterView(
    navController: NavHostController,
    openNews: Boolean,
    onClickToolbarMenuIcon: MutableState<Boolean>
) {
    val viewModel: NotificationCenterViewModel = hiltViewModel()
    val uiState = viewModel.readOnlyUiState.collectAsState()
    // Refreshes counters only when the view model allows it.
    RunOnce {
        if (viewModel.canRefreshCounters) {
            viewModel.refreshCounters()
        }
    }
    // Switches to the news tab when the screen is opened for news
    LaunchedEffect(openNews) {
        // With openNews true on first composition, counters can be refreshed here as well as in
        // RunOnce above.
        if (openNews) {
            viewModel.selectChipsType(NotificationCenterChipsTypeUiState.NEWS)
            viewModel.refreshCounters()
        }
    }
    // onNewsClick adapts to updateIsSeen's (id, isSeen, onSuccess, onUpdate) order: the first
    // callback opens the details route for that id, the second forwards the id to the tab's
    // updateNews.
    NotificationCenterContent(
        navController = navController,
        notificationCenterUiState = uiState.value,
        onClickToolbarMenuIcon = onClickToolbarMenuIcon,
        hideIntercom = viewModel::hideIntercom,
        onClickChips = viewModel::selectChipsType,
        clearEventNotFoundError = viewModel::clearEventNotFoundError,
        updateIsSeenNotification = viewModel::updateIsSeen,
        onBannerClick = { navController.navigate("turnOnPushPermissionView") },
        showToast = viewModel::showToast,
        refreshCountersLocal = viewModel::refreshCountersLocal,
        onNewsClick = { newsId, isSeen, updateNews ->
            viewModel.updateIsSeen(
                newsId,
                isSeen,
                { navController.navigate("newsDetailsView/$newsId") },
                { updateNews(it) }
            )
        }
    )
}

@Preview
@Composable
private fun NotificationCenterViewPreview() {
    val navController = rememberNavController()
    // isLoading is false and NOTIFICATION is selected so the preview composes the notification
    // tab, not just the chips.
    val state = NotificationCenterUiState(
        isLoading = false,
        chooseChipsType = NotificationCenterChipsTypeUiState.NOTIFICATION
    )
    val onClickToolbarMenuIcon = remember { mutableStateOf(false) }
    // Arguments are positional, so they must follow the parameter order of
    // NotificationCenterContent.
    NotificationCenterContent(
        navController,
        state,
        onClickToolbarMenuIcon,
        {},
        {},
        {},
        { _, _, _, _ -> },
        {},
        {},
        {},
        { _, _, _ -> }
    )
}
