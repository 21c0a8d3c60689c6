package app.consent

import resource.Resource
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.ParentConsentPsychologicalConsultationType
import app.profile.UserProfileModel
import app.api.ReportedAccountApi
import app.api.StudentApi
import app.api.UserProfileApi
import app.crypto.CryptoUtil
import app.preferences.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * Bundles the session and API services that each source here calls.
 */
class RemoteDataSource(
    val sessionRepository: SessionRepository,
    studentApi: StudentApi,
    userProfileApi: UserProfileApi,
    reportedAccountApi: ReportedAccountApi
) {
    val studentsApiService: StudentApi = studentApi
    val profileApiService: UserProfileApi = userProfileApi
    val reportedApiService: ReportedAccountApi = reportedAccountApi

    private fun userId(): String = sessionRepository.userId() ?: ""

    private fun userType(): String = CryptoUtil.encode(sessionRepository.userRole())

    /** The profile of user [id], or the signed-in user's own when [id] is null. */
    fun getProfile(id: String? = null): Flow<Resource<UserProfileModel>> = flow {
        userProfileFlow(this@RemoteDataSource, id, userId(), userType())
    }

    /** The profile of user [data] (the signed-in user when null). */
    fun updateProfileField(data: String?): Flow<Resource<UserProfileModel>> = getProfile(data)

    /** PATCHes the given profile fields; emits the updated profile. */
    fun updateProfile(updatedUserProfile: HashMap<String, Any?>): Flow<Resource<UserProfileModel>> = flow {
        ProfileQuerySource(this@RemoteDataSource, userId(), userType(), updatedUserProfile)(this)
    }

    /** Uploads a new avatar; emits the updated profile. */
    fun uploadImage(file: MultipartBody.Part): Flow<Resource<UserProfileModel>> = flow {
        ProfileSource(this@RemoteDataSource, userId(), userType(), file)(this)
    }

    /** Sends a high five to user [userId]. */
    fun sendGreeting(userId: String): Flow<Resource<Unit>> = flow {
        ProfileGreetingSource(this@RemoteDataSource, userId, userType())(this)
    }

    /** Asks the student's parent to agree to psychologist consultations. */
    fun sendAskParent(): Flow<Resource<Unit>> = flow {
        StudentsSource(this@RemoteDataSource, userId())(this)
    }

    /** Reports user [accountId] with [reason]. */
    fun reportAccount(accountId: Long, reason: String): Flow<Resource<Unit>> = flow {
        ReportedAccountSource(accountId, reason, this@RemoteDataSource)(this)
    }

    fun getStudentConsents(studentId: String? = null): Flow<Resource<StudentConsentModel>> = flow {
        studentConsentFlow(this@RemoteDataSource, studentId ?: userId())
    }

    fun updateStudentConsents(consent: StudentConsentModel): Flow<Resource<StudentConsentModel>> = flow {
        studentConsentSaveFlow(this@RemoteDataSource, userId(), consent)
    }

    fun getMapConsentStatus(): Flow<Resource<MapConsentModel>> = flow { mapConsentFlow(this@RemoteDataSource, userId()) }

    /** Where the student's request for the parent's psychologist consent stands. */
    fun getPsychologistConsentStatus(): Flow<Resource<ParentConsentPsychologicalConsultationType>> = flow { psychologistConsentFlow(this@RemoteDataSource, userId()) }
}
