/*
 * Holds ids for a periodic event join or exit request, with a single-id constructor.
 */
package app.event.model

data class JoinExitPeriodicEventRequestParams(
    val ids: List<Int>
) {

    constructor(id: Int) : this(listOf(id))
}
