/*
 * Bundles nullable event filter criteria, with dates held as unparsed strings.
 */
package app.eventfilter

data class MapEventFilter(
    val type:  String?,
    val tags: List<Long>?,
    val startDateEvent: String?,
    val endDateEvent: String?,
    val eventFilterSubtype: ArrayList<String>?
)
