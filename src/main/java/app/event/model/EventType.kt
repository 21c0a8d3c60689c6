package app.event.model

/**
 * Who set the event up, as the server's event type says: a community member, a moderator, or a
 * sleepover.
 */
enum class EventType {
    COMMUNITY,
    MODERATOR,
    SLEEPOVER,
}
