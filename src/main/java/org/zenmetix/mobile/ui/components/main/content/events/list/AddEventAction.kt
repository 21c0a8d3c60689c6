/*
 * Decides what an add-event tap does from the selected tab and the access flag: call the add
 * callback, navigate to the add-event route, switch tabs, or do nothing. Because it implements a
 * function type, an instance can be passed directly as a click handler.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.navigation.NavController

import app.event.model.EventsTab

internal class AddEventAction(
    private val selectedTab: EventsTab,
    private val hasAccess: Boolean,
    private val onAddClick: () -> Unit,
    private val navigator: NavController,
    private val onTabSelected: (EventsTab) -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (selectedTab) {
            // For You ignores the tap.
            EventsTab.FOR_YOU -> Unit
            EventsTab.ALL_EVENTS -> {
                if (hasAccess) {
                    onAddClick()
                } else {
                    navigator.navigate("eventsAddView/-9223372036854775808")
                }
            }
            // On this tab the tap only switches the selection to All Events.
            EventsTab.PARTICIPATE_EVENTS -> onTabSelected(EventsTab.ALL_EVENTS)
            EventsTab.MY_EVENTS -> navigator.navigate("eventsAddView/-9223372036854775808")
            EventsTab.MY_CHILD_EVENTS -> {
                if (hasAccess) {
                    onAddClick()
                } else {
                    navigator.navigate("eventsAddView/-9223372036854775808")
                }
            }
        }
    }
}
