/*
 * Holds one event participant's role, id, name, class and optional avatar URL.
 */
package app.event.model

import db.UserRole

data class EventUserParticipantsItemModel(
    val userType: UserRole,
    val userId: Long,
    val userName: String,
    val userClass: String,
    val urlAvatar: String?
)
