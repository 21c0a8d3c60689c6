package app.domain

import app.preferences.SessionRepository
import configuration.ConfigurationRepository

/** The signed-in user's view of the app's agreements: the mobile configuration with its regulations versions. */
class UserAgreementRepository(
    val sessionRepository: SessionRepository,
    val agreementsRepository: ConfigurationRepository
) {
    fun getMobileConfiguration() = agreementsRepository.getMobileConfiguration()
}
