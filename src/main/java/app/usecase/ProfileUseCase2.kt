package app.usecase

import resource.Resource
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.ParentConsentPsychologicalConsultationType
import app.consent.RemoteDataSource
import app.consent.StudentConsentModel
import kotlinx.coroutines.flow.Flow

/**
 * Exposes its repository directly; saves the adult student's exam consents.
 */
class ProfileUseCase2(
    val profileApiRepository: RemoteDataSource
) {
    fun updateAdultStudentConsents(consent: StudentConsentModel): Flow<Resource<StudentConsentModel>> =
        profileApiRepository.updateStudentConsents(consent)

    /** Where the student's request for the parent's psychologist consent stands. */
    fun getPsychologistConsentStatus(): Flow<Resource<ParentConsentPsychologicalConsultationType>> = profileApiRepository.getPsychologistConsentStatus()
}
