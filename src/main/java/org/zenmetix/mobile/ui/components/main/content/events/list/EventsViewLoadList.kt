/*
 * Loads the next page of events, never the first page.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

internal class EventsViewLoadList(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.getEventsList(isFirstPage = false)
    }
}
