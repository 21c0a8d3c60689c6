package app.consent

import app.api.ReportedAccountApi
import app.api.StudentApi
import app.api.UserProfileApi
import app.session.SessionRepository

/**
 * Bundles the session and API services that each source here calls.
 */
class RemoteDataSource(
    val sessionRepository: SessionRepository,
    val studentsApiService: StudentApi,
    val profileApiService: UserProfileApi,
    val reportedApiService: ReportedAccountApi
)
