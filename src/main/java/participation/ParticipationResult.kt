package participation

import app.event.model.PeriodicEventDateFieldError

/**
 * What joining or leaving an event (or some of its dates) came to, as the join and quit use cases
 * emit it.
 */
sealed class ParticipationResult {
    /** The request is running. */
    object Loading : ParticipationResult()

    /** The server accepted the change. */
    object Success : ParticipationResult()

    /** The server refused some dates (HTTP 400); each error names the date and its reason code, e.g. event_date_full. */
    class Errors(val errors: List<PeriodicEventDateFieldError>) : ParticipationResult()

    /** Any other failure: the server's message and HTTP code. */
    class Failure(val message: String?, val code: Int?) : ParticipationResult()
}
