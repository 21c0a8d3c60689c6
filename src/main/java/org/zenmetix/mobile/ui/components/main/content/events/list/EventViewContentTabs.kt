package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.event.model.EventsTab
import org.zenmetix.mobile.ui.components.main.content.events.list.tab.EventsEmptyView

/**
 * What a tab shows when it has no events: the tab's empty view, whose button clears the filter
 * (when one is set), adds an event or switches to the "all" tab, as AddEventAction decides.
 */
@Composable
fun EventViewContentTabs(
    selectedTab: EventsTab,
    showFilter: Boolean,
    onClearFilterClick: () -> Unit,
    navController: NavController,
    onTabSelected: (EventsTab) -> Unit,
) {
    EventsEmptyView(
        showFilter,
        AddEventAction(selectedTab, showFilter, onClearFilterClick, navController, onTabSelected),
        selectedTab
    )
}
