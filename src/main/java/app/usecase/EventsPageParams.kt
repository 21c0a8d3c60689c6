/*
 * Carries just the page number of a paged events request.
 */
package app.usecase

data class EventsPageParams (
    val pageNumber: Int?,
) {
    override fun toString(): String = "GetEventsListParams(pageNumber=$pageNumber)"
}
