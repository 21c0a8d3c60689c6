package mapdata

/**
 * The chip type under the names the map's click handlers use: CLOUD_EVENTS is the events chip and
 * EVENTS the people (community) chip. The values are MapChipsType's, so they compare with the
 * map state's chooseChipsType.
 */
object MapChooseChipsType {
    val CLOUD_EVENTS: MapChipsType = MapChipsType.EVENTS
    val EVENTS: MapChipsType = MapChipsType.CLOUDING
}
