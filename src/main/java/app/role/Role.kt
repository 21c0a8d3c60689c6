package app.role

/** The session's role as the consent and profile rules tell them apart; adult students get their own. */
enum class Role {
    STUDENT,
    ADULT_STUDENT,
    PARENT,
    EMPLOYEE,
    OTHER
}
