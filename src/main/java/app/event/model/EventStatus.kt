package app.event.model

/**
 * Where an event stands, as the screens show it. The first five mirror the server's workflow states;
 * ENDED is a published event whose last date is over; CANCELED_PUBLISHED and CANCELED_NOT_PUBLISHED
 * are events cancelled after or before publication; PROPOSAL, WAITING and STARTED are the list
 * card's own labels (proposed, waiting to start, in progress).
 */
enum class EventStatus {
    PARENT_ACCEPTANCE,
    PARENT_REJECTED,
    MODERATOR_ACCEPTANCE,
    MODERATOR_REJECTED,
    PUBLISHED,
    ENDED,
    CANCELED_PUBLISHED,
    CANCELED_NOT_PUBLISHED,
    PROPOSAL,
    WAITING,
    STARTED,
}
