/*
 * Asks the student API to create a psychologist consent request for one student and emits one
 * Resource<Unit> describing the result. The reply body is used only to tell success from an empty
 * reply, and its contents are dropped.
 */
package app.consent

import resource.Resource
import resource.ResultFactory as AppErrorFactory
import resource.AvatarResult as AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class StudentsSource(
    private val dataSource: RemoteDataSource,
    private val studentId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<Unit>>,
    ) {
        val response = dataSource.studentsApiService
            .createPsychologistConsentRequest(
                studentId
            )
        // The message falls back from response.c to response.message() when null or empty; return skips
        // the body check.
        if (!response.isSuccessful) {
            // For a 500 reply with no error body and the reason phrase Internal Server Error,
            // create gets that phrase with code 500.
            val message = response.errorBody()?.string()
            collector.emit(
                AppErrorFactory.create(
                    message.orEmpty().ifEmpty { response.message() },
                    response.code()
                )
            )
            return
        }
        val data = response.body()
        if (data == null) {
            collector.emit(
                AppErrorFactory.create(
                    "Empty response body",
                    response.code()
                )
            )
        } else {
            // A non-null body of any content counts as success.
            collector.emit(AppSuccess(Unit))
        }
    }
}
