/*
 * Carries the end date-time string as EventDateChange's dateTime.
 */
package app.usecase

data class ChangeEndDate(override val dateTime: String) : EventDateChange()
