package app.usecase

import app.consent.RemoteDataSource
import app.consent.StudentConsentModel
import kotlinx.coroutines.flow.Flow

/**
 * Exposes its repository directly; saves the adult student's exam consents.
 */
class ProfileUseCase2(
    val profileApiRepository: RemoteDataSource
) {
    fun updateAdultStudentConsents(consent: StudentConsentModel): Flow<*> =
        profileApiRepository.updateStudentConsents(consent)

    /** Where the student's request for the parent's psychologist consent stands. */
    fun getPsychologistConsentStatus(): Flow<*> = profileApiRepository.getPsychologistConsentStatus()
}
