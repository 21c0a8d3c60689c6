/*
 * Psychologist header for a calendar, anchored on a zoned first consultation day; id, avatar and
 * specialization are nullable.
 */
package app.psychologist

import java.time.ZonedDateTime

data class PsychologistCalendarModel(
    val id: Int?,
    val avatar: String?,
    val firstName: String,
    val lastName: String,
    val displayName: String,
    val specialization: String?,
    val firstConsultationDay: ZonedDateTime,
)
