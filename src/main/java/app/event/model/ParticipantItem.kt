package app.event.model

/**
 * One category (tag) an event is about, as the details screen lists it.
 */
data class ParticipantItem(
    val id: Long,
    val name: String,
)
