package learningprogress

import resource.Resource
import app.grades.LearningProgressPreview
import app.api.ConfigurationApi
import app.api.ParentChildrenApi
import app.api.StudentApi
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import app.preferences.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.zenmetix.mobile.data.models.login.UserRoleDTO
import org.zenmetix.mobile.data.models.scheduleyear.ScheduleYearItemRequestDTO
import resource.AvatarResult
import resource.ResultFactory

/**
 * Holds the APIs both fetchers use; sessionRepository supplies the user role that picks student or
 * parent endpoints.
 */
public class ApiServices(
    parentChildrenApi: ParentChildrenApi,
    studentApi: StudentApi,
    public val sessionRepository: SessionRepository,
    configurationApi: ConfigurationApi,
) {
    public val parentsApiService: ParentChildrenApi = parentChildrenApi
    public val studentsApiService: StudentApi = studentApi
    public val configurationApiService: ConfigurationApi = configurationApi

    /** Emits whether the server shows learning progress in the app (mobile configuration). */
    public fun observeProgress(): Flow<Resource<Boolean>> = flow { EducationProgressFetcher(this@ApiServices).collect(this) }
        .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The same flag as [observeProgress]: the screen is shown only when it is true. */
    public fun observeIsParent(): Flow<Resource<Boolean>> = observeProgress()

    /**
     * Emits the learning progress of the signed-in student, or of the parent's child [childId].
     */
    public fun observeStudent(childId: String): Flow<Resource<LearningProgressPreview>> = flow {
        val isStudent = sessionRepository.userRole() == UserRoleDTO.student
        val userId = sessionRepository.userId() ?: ""
        LearningProgressFetcher(this@ApiServices, userId, childId, !isStudent).collect(this)
    }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /**
     * The school-year schedule of user [userId] (its pages as images): the student's own, or for
     * any other role the parent's. One result: the items, or the error.
     */
    public suspend fun fetchScheduleYear(userId: String): Resource<List<ScheduleYearItemRequestDTO>> {
        val response = when (sessionRepository.userRole()) {
            UserRoleDTO.student -> studentsApiService.getSchoolYearSchedule(userId)
            else -> parentsApiService.getSchoolYearSchedule(userId)
        }
        val body = response.body()
        return when {
            !response.isSuccessful -> ResultFactory.error(
                response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                response.code(),
            )
            body == null -> ResultFactory.error("Empty response body", response.code())
            else -> AvatarResult(body)
        }
    }
}
