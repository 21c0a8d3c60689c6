/*
 * Opens the details screen for an event tapped in the list, choosing the route by the event's tab.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import analytics.AnalyticsFlags
import kotlinx.coroutines.flow.StateFlow
import app.event.model.EventsTab
import filters.ChipsFilterSource
import androidx.navigation.NavController as AppNavigator
import org.zenmetix.mobile.ui.components.main.content.events.list.state.EventsUiState

internal class OpenEventDetailsAction(
    private val navigator: AppNavigator,
    private val viewModel: EventsViewModel,
    private val uiState: StateFlow<EventsUiState>
) : Function3<Long, EventsTab, Boolean, Unit> {
    override fun invoke(eventId: Long, eventType: EventsTab, onlyParentEvent: Boolean) {
        // Child events use a view-only route carrying the parent-only flag, so id 42 with true
        // gives "eventDetailsOnlyView/42/true".
        if (eventType == EventsTab.MY_CHILD_EVENTS) {
            navigator.navigate(
                route = "eventDetailsOnlyView/$eventId/$onlyParentEvent"
            )
        } else {
            // Only the participating tab maps to PARTICIPATING, and any other tab falls back to
            // ALL; the enum name becomes the query value.
            val filterSource =
                if (viewModel.uiStateFlow.value.chooseChipsFilterType == EventsTab.PARTICIPATE_EVENTS) {
                    ChipsFilterSource.PARTICIPATING
                } else {
                    ChipsFilterSource.ALL
                }

            // The analytics filter is read from the passed flow rather than from the view model
            // consulted above.
            AnalyticsFlags.filter = uiState.value.chooseChipsFilterType

            navigator.navigate(
                route = "eventDetailsView/$eventId" +
                        "?" + "filterSource=${filterSource.name}"
            )
        }
    }
}
