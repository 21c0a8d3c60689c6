package profile

import db.UserRole
import interest.InterestUiModel

/**
 * A person as the map's preview card shows them. The card reads some fields under other names:
 * avatarUrl, schoolClass, role, email (the "about me" text) and groups (the interests).
 */
data class MapUserPreviewModel(
    val userId: Long,
    val imageUrl: String,
    val firstName: String,
    val lastName: String,
    val school: String,
    val aboutMe: String,
    val interests: List<InterestUiModel>,
    val userRole: UserRole,
) {
    val avatarUrl: String get() = imageUrl
    val schoolClass: String get() = school
    val role: UserRole get() = userRole
    val email: String get() = aboutMe
    val groups: List<InterestUiModel> get() = interests
}
