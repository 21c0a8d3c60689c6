package org.zenmetix.mobile.ui.components.main.content.events.list.factory

import app.ui.DataSource
import app.eventfilter.FilterCounter

/**
 * dataSource may be null, but a filter counter must always be supplied.
 */
class GetEventsListParamsFactory(
    val dataSource: DataSource?,
    val eventsFilterDataSource: FilterCounter
) {
    companion object
}
