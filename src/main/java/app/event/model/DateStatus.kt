package app.event.model

/**
 * State of one date of a periodic event.
 */
enum class DateStatus {
    PUBLISHED,
    CANCELED,
}
