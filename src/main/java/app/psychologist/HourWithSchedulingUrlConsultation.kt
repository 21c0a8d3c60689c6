package app.psychologist

import java.time.LocalTime

/**
 * Carries a parsed hour alongside the raw start and end strings.
 */
data class HourWithSchedulingUrlConsultation(
    val schedulingUrl: String,
    val dateString: String,
    val hour: LocalTime,
    val startTime: String,
    val endTime: String,
    val dayMonth: String,
)
