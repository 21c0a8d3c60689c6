package mapdata

/**
 * What the map shows: events, or people (the "cloud", also called the community).
 */
enum class MapChipsType {
    EVENTS,
    CLOUDING;

    companion object {
        /** The people chip, as the map's filter helpers call it. */
        val COMMUNITY: MapChipsType = CLOUDING
    }
}
