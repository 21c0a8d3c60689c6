/*
 * Immutable display data for one event card in a carousel. Most fields are nullable, so consumers
 * must handle absent values.
 */
package app.event.model

/**
 * Only id, dateFrom and title are required; all other values may be null.
 */
data class EventCarouselItemModel(
    val id: Long,
    val type: EventIconInfo?,
    val imageUrl: String?,
    val dateFrom: String,
    val dateTo: String?,
    val isOnline: Boolean?,
    val organizationName: EventKind?,
    val title: String,
    val location: String?,
    val peopleParticipating: Int?,
    val maxPeopleParticipating: Int?,
    val isPeriodicEvent: Boolean?,
    val dates: List<EventDateItem>?,
    val soonestDate: EventSoonestDate?,
)
