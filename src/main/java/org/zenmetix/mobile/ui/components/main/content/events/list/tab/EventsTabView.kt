/*
 * Renders one events tab as a LazyColumn driven by listState, with two effects beside it. One
 * applies a pending scroll request and then clears it. The other watches whether the last item is
 * on screen and asks for more events. Items go banner, then empty content or event cards, then a
 * loading row. The loading row is itself the last item, so its appearance is what triggers paging.
 * The discover banner's closed state lives here and resets whenever the banner type changes.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.event.model.EventTabItemModel
import app.event.model.EventsTab
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.AddValueBanner
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.AddValueBannerType
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteYourProfileBanner
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.DiscoverTheBestEventsBanner
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.DiscoverTheBestEventsBannerState
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.ForYouBannerType
import org.zenmetix.mobile.ui.components.main.content.events.list.tab.items.EventTabItemView

/**
 * The selected tab's list: the for-you banner (if any) on top, then one card per event, or
 * [emptyContent] when there is none. The next page is asked for when the last card shows, until
 * [allPageIsLoad]; meanwhile a loading row closes the list.
 *
 * [onItemClick] gets the event's id, whether it is periodic, and whether its details should offer
 * the parent's accept/reject buttons (an event awaiting the parent's acceptance).
 */
@Composable
fun EventsTabView(
    selectedTab: EventsTab,
    listState: LazyListState,
    listEvent: List<EventTabItemModel>,
    indexScrollContent: Int?,
    showFilter: Boolean,
    onItemClick: (Long, Boolean, Boolean) -> Unit,
    onEditEventClick: (Long?) -> Unit,
    onClickParticipateButton: (Long, Boolean, Boolean) -> Unit,
    onCancelEventClick: (Long) -> Unit,
    emptyContent: @Composable () -> Unit,
    loadNextPage: () -> Unit,
    clearIndexEventItem: () -> Unit,
    allPageIsLoad: Boolean,
    showBannerForYouBannerType: ForYouBannerType?,
    completeYourProfile: (CompleteProfileType) -> Unit,
    closeBanner: () -> Unit,
) {
    // A requested position (0 after a reload) is scrolled to once, then the request is dropped.
    LaunchedEffect(indexScrollContent) {
        // A null index means no request is pending. Clearing it lets the caller reset it to null,
        // so the relaunched effect scrolls nothing.
        if (indexScrollContent != null) {
            listState.scrollToItem(indexScrollContent)
            clearIndexEventItem()
        }
    }

    // derivedStateOf is read on every layout change but notifies only when the boolean flips.
    // Example: with no banner, 20 cards plus the loading row make 21 items, and the flag turns
    // true once index 20 is visible.
    val lastItemShown by remember(listState) {
        derivedStateOf {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index
            // With no visible items, last is null and the flag stays false.
            last != null && last >= info.totalItemsCount - 1
        }
    }
    // Also keyed on the list size. If a page arrives while the loading row is still visible, the
    // flag may stay true, and the size change relaunches the effect to ask for the following page.
    LaunchedEffect(lastItemShown, listEvent.size, allPageIsLoad) {
        // An empty list never pages, even though its empty-content row is then the last item
        // shown.
        if (lastItemShown && listEvent.isNotEmpty() && !allPageIsLoad) {
            loadNextPage()
        }
    }

    // The discover banner says goodbye once closed, until the list builds it again.
    var discoverBannerState by remember(showBannerForYouBannerType) { mutableStateOf(DiscoverTheBestEventsBannerState.DISCOVER) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each banner type adds one item ahead of the events, shifting every card's index by one.
        // A null type adds nothing.
        when (showBannerForYouBannerType) {
            ForYouBannerType.ADD_COMPLETE_PROFILE -> item {
                CompleteYourProfileBanner { completeYourProfile(CompleteProfileType.ADDRESS_AND_INTERESTS_1) }
            }
            ForYouBannerType.ADD_ADDRESS -> item {
                AddValueBanner(AddValueBannerType.ADDRESS) { completeYourProfile(CompleteProfileType.ADDRESS) }
            }
            ForYouBannerType.ADD_INTERESTS -> item {
                AddValueBanner(AddValueBannerType.INTERESTS) { completeYourProfile(CompleteProfileType.INTERESTS) }
            }
            ForYouBannerType.DISCOVER_BEST_EVENTS -> item {
                DiscoverTheBestEventsBanner(discoverBannerState) {
                    // The local state is set before closeBanner, so the banner switches to its
                    // goodbye form at once, whatever the caller then does.
                    discoverBannerState = DiscoverTheBestEventsBannerState.SHOW
                    closeBanner()
                }
            }
            null -> Unit
        }

        if (listEvent.isEmpty()) {
            item { emptyContent() }
        }

        // A null periodic flag in the model is passed on as false. The edit, participate and
        // cancel callbacks go through unchanged.
        items(listEvent) { event ->
            EventTabItemView(
                isHighlighted = selectedTab == EventsTab.MY_EVENTS,
                isOrganizerView = selectedTab == EventsTab.MY_CHILD_EVENTS,
                model = event,
                onItemClick = { eventId, showAcceptance -> onItemClick(eventId, event.isPeriodicEvent == true, showAcceptance) },
                onClickEditButton = { eventId -> onEditEventClick(eventId) },
                onClickParticipateButton = onClickParticipateButton,
                onClickCancelEventButton = onCancelEventClick,
                type = selectedTab,
            )
        }

        // This uses the same condition as the paging effect, so the loading row exists exactly
        // while the list is non-empty and more pages may come.
        if (listEvent.isNotEmpty() && !allPageIsLoad) {
            item(content = loadingItemLambda)
        }
    }
}
