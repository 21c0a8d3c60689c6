package app.event.model

/**
 * The badge of an event's meeting point: an icon and its label, both Android resource ids.
 */
data class EventIconInfo(
    val iconRes: Int,
    val textRes: Int,
)
