package app.event.model

/**
 * Why an organiser cancels an event; the names match the server's cancel_reason values.
 */
enum class CancelReason {
    BAD_WEATHER,
    NOT_ENOUGH_PARTICIPANTS,
    RANDOM_REASON,
    OTHER_REASON,
}
