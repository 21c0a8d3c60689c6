package db

/**
 * A user's kind as the server names it (lower case, so valueOf reads the server's user types):
 * the four account roles, and the kinds an organiser or commenter can be shown as.
 */
enum class UserRole {
    student,
    parent,
    employee,
    admin,
    teacher,
    director,
    guardian,
    visitor
}
