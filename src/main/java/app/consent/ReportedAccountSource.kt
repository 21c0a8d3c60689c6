package app.consent

import app.result.AppErrorFactory
import app.result.AppSuccess
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.reported.accounts.ReportedAccountRequestDTO

class ReportedAccountSource(
    private val accountId: Long,
    private val reason: String,
    private val dataSource: RemoteDataSource
) {
    /**
     * Emits exactly one value per call: an error or AppSuccess(Unit).
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
    ) {
        val response = dataSource.reportedApiService
            .postReportedAccount(
                ReportedAccountRequestDTO(
                    accountId,
                    reason
                )
            )
        // If response.a.f() is false, a null or empty response.c message falls back to
        // response.a.v; the return prevents a second emit.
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
        // A null response.b is reported as an error too.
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
