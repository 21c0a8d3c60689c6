/*
 * One bookable slot: start and end times, a day label and its scheduling link.
 */
package app.psychologist

data class AvailableTime(
    val startTime: String,
    val endTime: String,
    val dayMonth: String,
    val schedulingUrl: String
)
