package app.profile

/**
 * Whose classes an event is addressed to in the recipients step: the students of a class, or the
 * parents of its students.
 */
enum class ParticipantType {
    STUDENT,
    PARENT,
}
