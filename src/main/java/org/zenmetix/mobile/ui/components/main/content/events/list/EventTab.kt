package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.Composable
import app.event.model.EventsTab

/** One chip of the events tab row (EventTabsLazyRowContent): the chip the list draws for [tabValue]. */
@Composable
fun EventTab(isActive: Boolean, title: String, tabValue: EventsTab, onTabSelected: (EventsTab) -> Unit) =
    ItemChipsEvent(isActive, title, tabValue, onTabSelected)
