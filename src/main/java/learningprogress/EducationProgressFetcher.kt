/*
 * Reads the mobile configuration through the configuration API held by ApiServices and emits one
 * Resource per collect call: an error carrying the server's error text or HTTP message and code,
 * or a success holding the showEducationProgress flag.
 */
package learningprogress

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import resource.ResultFactory
import resource.AvatarResult as Success

class EducationProgressFetcher(
    private val services: ApiServices,
) {
    public suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        val response = services.configurationApiService.getMobileConfiguration()

        if (!response.isSuccessful) {
            collector.emit(
                value = ResultFactory.error(
                    message = response.errorBody()?.string()
                        .takeUnless { it.isNullOrEmpty() }
                        ?: response.message(),
                    errorCode = response.code(),
                ),
            )
            return
        }

        // A successful response without a body still counts as an error, reported with the
        // response code and a fixed message.
        val body = response.body() ?: run {
            collector.emit(
                value = ResultFactory.error(
                    message = "Empty response body",
                    errorCode = response.code(),
                ),
            )
            return
        }
        collector.emit(
            value = Success(
                data = body.showEducationProgress,
            ),
        )
    }
}
