package app.consent

import resource.Resource
import resource.ResultFactory as AppErrorFactory
import resource.AvatarResult as AppSuccess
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
        collector: FlowCollector<Resource<Unit>>,
    ) {
        val response = dataSource.reportedApiService
            .postReportedAccount(
                ReportedAccountRequestDTO(
                    accountId,
                    reason
                )
            )
        // If response.isSuccessful is false, a null or empty response.errorBody() text falls back to
        // response.message(); the return prevents a second emit.
        if (!response.isSuccessful) {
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
        // A null response.body() is reported as an error too.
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
