/*
 * Sends a greeting request for one user and school through the profile API and reports the outcome
 * as one Resource<Unit> emitted into the caller's collector. The reply body is only checked for
 * null, then dropped.
 */
package app.consent

import resource.Resource
import resource.ResultFactory as AppErrorFactory
import resource.AvatarResult as AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class ProfileGreetingSource(
    private val dataSource: RemoteDataSource,
    private val userId: String,
    private val schoolId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<Unit>>,
    ) {
        val response = dataSource.profileApiService
            .getGreeting(
                userId,
                schoolId
            )
        // A null or empty response.errorBody() text falls back to response.message(); return keeps the
        // collector at one emit.
        if (!response.isSuccessful) {
            // string() consumes the OkHttp error body, so it is read once and kept in message.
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
        // A 204 reply passes isSuccessful but has a null body, so it becomes an error with code
        // 204.
        if (data == null) {
            collector.emit(
                AppErrorFactory.create(
                    "Empty response body",
                    response.code()
                )
            )
        } else {
            collector.emit(AppSuccess(Unit))
        }
    }
}
