package app.psychologist

import java.time.LocalTime

/**
 * Carries the slot's raw start timestamp (dateString) and its parsed hour alongside the start and
 * end times and the day formatted for display.
 */
data class HourWithSchedulingUrlConsultation(
    val schedulingUrl: String,
    val dateString: String,
    val hour: LocalTime,
    val startTime: String,
    val endTime: String,
    val dayMonth: String,
)
