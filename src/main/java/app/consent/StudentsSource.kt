package app.consent

import app.result.AppErrorFactory
import app.result.AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class StudentsSource(
    private val dataSource: RemoteDataSource,
    private val studentId: String
) {
    /**
     * Emits one value: an error, or AppSuccess(Unit) once a non-null body arrives.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
    ) {
        val response = dataSource.studentsApiService
            .createPsychologistConsentRequest(
                studentId
            )
        // The message falls back from response.c to response.a.v when null or empty; return skips
        // the body check.
        if (!response.a.f()) {
            val message = response.c?.f()
            collector.emit(
                AppErrorFactory.create(
                    message.orEmpty().ifEmpty { response.a.v },
                    response.a.w,
                    4
                )
            )
            return
        }
        val data = response.b
        if (data == null) {
            collector.emit(
                AppErrorFactory.create(
                    "Empty response body",
                    response.a.w,
                    4
                )
            )
        } else {
            collector.emit(AppSuccess(Unit))
        }
    }
}
