/*
 * Holds optional community filter criteria; any field may be null.
 */
package app.eventfilter

data class MapCommunityFilter(
    val tags: List<Long>?,
    val schoolClass: List<Long>?,
    val chooseTeamSwc: Boolean?
)
