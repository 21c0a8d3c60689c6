/*
 * Builds the events tab row as a LazyListScope builder. It emits one item per tab in a fixed order
 * and marks the item whose tab equals selectedTab as active. Every item gets the same
 * onTabSelected callback, so a tap reports that item's tab value. The child-events tab is appended
 * last, and only when showChildEvents is true, so the row holds four or five items.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource

import app.event.model.EventsTab

import org.zenmetix.mobile.R

internal class EventTabsLazyRowContent(
    private val showChildEvents: Boolean,
    private val selectedTab: EventsTab,
    private val onTabSelected: (EventsTab) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Item order must stay in step with the indices that scrollToSelectedTab uses: For You 0,
        // All Events 1, Participate 2, Mine 3 and children 4. Reordering these items without
        // changing those indices would scroll to the wrong tab.
        lazyRow.item {
            EventTab(
                isActive = EventsTab.FOR_YOU == selectedTab,
                title = stringResource(R.string.event_for_you_title),
                tabValue = EventsTab.FOR_YOU,
                onTabSelected = onTabSelected,
            )
        }
        lazyRow.item {
            EventTab(
                isActive = EventsTab.ALL_EVENTS == selectedTab,
                title = stringResource(R.string.events_tabs_all),
                tabValue = EventsTab.ALL_EVENTS,
                onTabSelected = onTabSelected,
            )
        }
        lazyRow.item {
            EventTab(
                isActive = EventsTab.PARTICIPATE_EVENTS == selectedTab,
                title = stringResource(R.string.event_will_participate_events_title),
                tabValue = EventsTab.PARTICIPATE_EVENTS,
                onTabSelected = onTabSelected,
            )
        }
        lazyRow.item {
            EventTab(
                isActive = EventsTab.MY_EVENTS == selectedTab,
                title = stringResource(R.string.events_tabs_mine),
                tabValue = EventsTab.MY_EVENTS,
                onTabSelected = onTabSelected,
            )
        }
        // When this is false, index 4 does not exist in the row.
        if (showChildEvents) {
            lazyRow.item {
                EventTab(
                    isActive = EventsTab.MY_CHILD_EVENTS == selectedTab,
                    title = stringResource(R.string.events_tabs_my_children),
                    tabValue = EventsTab.MY_CHILD_EVENTS,
                    onTabSelected = onTabSelected,
                )
            }
        }
    }
}
