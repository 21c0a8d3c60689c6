package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.foundation.lazy.LazyListState

import app.event.model.EventsTab

// Scrolls the tab row so that the selected tab's item is shown first.
suspend fun scrollToSelectedTab(
    listState: LazyListState,
    selectedTab: EventsTab,
) {
    // Indices follow the item order in EventTabsLazyRowContent (For you, All, Participate, Mine,
    // Children); reordering the row requires updating them.
    when (selectedTab) {
        EventsTab.FOR_YOU -> listState.scrollToItem(0, 0)
        EventsTab.PARTICIPATE_EVENTS -> listState.scrollToItem(2, 0)
        EventsTab.ALL_EVENTS -> listState.scrollToItem(1, 0)
        EventsTab.MY_EVENTS -> listState.scrollToItem(3, 0)
        EventsTab.MY_CHILD_EVENTS -> listState.scrollToItem(4, 0)
    }
}
