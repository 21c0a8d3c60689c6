/*
 * One page of event list items, with total count and adjacent page references.
 */
package app.event.model

data class EventsListModel(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<EventTabItemModel>
)
