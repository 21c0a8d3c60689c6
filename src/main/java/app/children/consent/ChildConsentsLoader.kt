/*
 * Asks the student API for a map consent request for one school and emits one Resource to the
 * collector: a success wrapping the body, or an error with a message and the response code.
 */
package app.children.consent

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import resource.ResultFactory
import resource.AvatarResult as SuccessResult

class ChildConsentsLoader(
    private val api: ApiHolder,
    private val schoolId: String
) {
    suspend fun load(collector: FlowCollector<Resource<Unit>>) {
        val response = api.studentApi.createMapConsentRequest(schoolId)

        if (response.isSuccessful) {
            // The elvis branch runs only when a successful response has no body, because let
            // yields the non-null Unit that emit returns.
            response.body()?.let {
                collector.emit(SuccessResult(it))
            } ?: collector.emit(ResultFactory.error("Empty response body", response.code()))
        } else {
            // Prioritize API-provided error body message, then fallback to default
            val apiMsg = response.errorBody()?.string()
            collector.emit(
                ResultFactory.error(
                    apiMsg.takeIf { !it.isNullOrEmpty() } ?: response.message(),
                    response.code()
                )
            )
        }
    }
}
