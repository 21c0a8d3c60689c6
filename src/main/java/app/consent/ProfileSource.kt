package app.consent

import app.result.AppErrorFactory
import app.result.AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class ProfileSource(
    private val dataSource: RemoteDataSource,
    private val userId: String,
    private val profileType: String,
    private val profileFilter: o9.x_2
) {
    /**
     * Sends userId, profileType and profileFilter in one update, then emits exactly one result.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
    ) {
        val response = dataSource.profileApiService
            .updateUserProfileMultipart(
                userId,
                profileType,
                profileFilter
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
            // Unlike the Unit sources here, success carries the body passed through b_2.G.
            collector.emit(AppSuccess(android.support.v4.media.session.b_2.G(data)))
        }
    }
}
