/*
 * Composes EventViewContent for the tooling preview with three copies of one mock periodic event,
 * the For You chip filter and the discover-best-events banner. The list state and nav controller
 * come from remember calls, so the preview can build them during composition without a running
 * navigation host.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

import app.event.model.EventsTab

import org.zenmetix.mobile.ui.components.main.content.events.list.banner.ForYouBannerType
import org.zenmetix.mobile.ui.components.main.content.home.mockPeriodicEvent

/**
 * Preview only, so no item is scrolled to and every callback is a no-op; interactions change nothing.
 */
@Preview(showSystemUi = true)
@Composable
fun EventPreview() {
    // The list repeats the same mock object, so all three rows show identical data.
    val events = listOf(mockPeriodicEvent, mockPeriodicEvent, mockPeriodicEvent)
    val listState = rememberLazyListState()
    val navController = rememberNavController()
    // Although it is named listTabs, this value is the selected tab passed as
    // chooseChipsFilterType, while selectedTab holds a banner type.
    val listTabs = EventsTab.FOR_YOU
    val selectedTab = ForYouBannerType.DISCOVER_BEST_EVENTS
    EventViewContent(
        listEvent = events,
        listState = listState,
        indexScrollContent = null,
        showFilter = true,
        chooseChipsFilterType = listTabs,
        clickChipsFilter = {},
        navController = navController,
        onItemClick = { _, _, _ -> },
        onClickParticipateButton = { _, _, _ -> },
        onEditEventClick = {},
        onCancelEventClick = {},
        onClearFilterClick = {},
        loadNextPage = {},
        isParent = true,
        clearIndexEventItem = {},
        allPageIsLoad = false,
        isLoadingRefresh = false,
        showBannerForYouBannerType = selectedTab,
        completeYourProfile = {},
        closeBanner = {},
    )
}
