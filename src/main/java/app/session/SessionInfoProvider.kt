package app.session

import app.preferences.SessionRepository

/**
 * Who is signed in, for the factories that mark the user's own entries.
 */
class SessionInfoProvider(
    val sessionRepository: SessionRepository
) {
    /** The signed-in user's id; entries made by this id are shown without a name. */
    fun noUserId(): String? = sessionRepository.userId()
}
