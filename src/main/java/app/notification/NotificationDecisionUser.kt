/*
 * Carries a user's string id and first and last names together.
 */
package app.notification

data class NotificationDecisionUser(
    val id: String,
    val firstName: String,
    val lastName: String
)
