/*
 * One psychologist list row with an optional first date and its available time slots.
 */
package app.psychologist

data class PsychologistListItemModel(
    val id: Int?,
    val avatar: String?,
    val firstName: String,
    val lastName: String,
    val profession: String?,
    val firstDate: String?,
    val listHour: List<AvailableTime>,
)
