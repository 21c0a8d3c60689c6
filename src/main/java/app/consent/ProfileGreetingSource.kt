package app.consent

import app.result.AppErrorFactory
import app.result.AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class ProfileGreetingSource(
    private val dataSource: RemoteDataSource,
    private val userId: String,
    private val schoolId: String
) {
    /**
     * The body is checked for null but not passed on; success carries Unit.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
    ) {
        val response = dataSource.profileApiService
            .getGreeting(
                userId,
                schoolId
            )
        // A null or empty response.c message falls back to response.a.v; return keeps the
        // collector at one emit.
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
