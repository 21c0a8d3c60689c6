package app.contact

import app.api.SupportApi
import app.preferences.SessionRepository

/**
 * Groups the support API with the session repository used by the contact calls.
 */
class ContactDependencies(
    val contactApiService: SupportApi,
    val sessionRepository: SessionRepository
)
