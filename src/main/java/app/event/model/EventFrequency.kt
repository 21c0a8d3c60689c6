package app.event.model

/**
 * How often a periodic event repeats; matched by name, ignoring case, against the server's value.
 */
enum class EventFrequency {
    DAILY,
    WEEKLY,
    MONTHLY,
}
