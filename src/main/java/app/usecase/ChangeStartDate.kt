/*
 * Carries the start date-time string as EventDateChange's dateTime.
 */
package app.usecase

data class ChangeStartDate(override val dateTime: String) : EventDateChange()
