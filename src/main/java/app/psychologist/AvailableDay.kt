package app.psychologist

import java.time.LocalDate

/** A day with the consultation hours still free on it. */
data class AvailableDay(
    val date: LocalDate,
    val hours: List<HourWithSchedulingUrlConsultation>,
)
