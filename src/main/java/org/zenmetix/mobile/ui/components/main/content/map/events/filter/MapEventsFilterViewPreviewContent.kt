/*
 * Renders the filter screen content for a preview from a state built with SCHOOL_IN_CLOUD and
 * default fields, a fresh nav controller and seven empty callbacks, so no interaction has any
 * effect.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import eventfilter.EventFilterType
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.state.MapEventsUiFilterState

@Composable
private fun MapEventsFilterViewPreview() {
    val state = MapEventsUiFilterState(EventFilterType.SCHOOL_IN_CLOUD)
    MapEventsFilterViewContent(
        rememberNavController(),
        state,
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
