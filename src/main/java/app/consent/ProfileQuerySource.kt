package app.consent

import app.result.AppErrorFactory
import app.result.AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class ProfileQuerySource(
    private val dataSource: RemoteDataSource,
    private val userId: String,
    private val schoolId: String,
    private val queryParams: HashMap<String, String>
) {
    /**
     * Emits exactly one value per call, an error or the converted body.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
    ) {
        val response = dataSource.profileApiService
            .updateUserProfile(
                userId,
                schoolId,
                queryParams
            )
        // A null or empty response.c message falls back to response.a.v.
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
            // The non-null body is converted by b_2.G before being wrapped in AppSuccess.
            collector.emit(AppSuccess(android.support.v4.media.session.b_2.G(data)))
        }
    }
}
