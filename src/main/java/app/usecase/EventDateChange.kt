package app.usecase

/**
 * A new start or end date-time chosen on the event form's date step.
 */
sealed class EventDateChange {
    abstract val dateTime: String

    /** The chosen date-time, as the date step reads it. */
    val date: String get() = dateTime
}
