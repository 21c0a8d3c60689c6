package app.event.model

/**
 * One recipient group of an event (students or parents): isHidden when the group is not among the
 * event's user types, isMissing when no class of that group is listed.
 */
data class ParticipantFlags(
    val isHidden: Boolean,
    val isMissing: Boolean,
)
