package app.event.model

/**
 * The organising centre an event belongs to, when it is one of the school's own centres.
 */
enum class EventKind {
    MEETING_CENTER,
    ROBOTICS_CENTER,
    OCH_EDU,
}
