/*
 * Sends one child's four consent flags to the parent-children API and emits a single Resource to
 * the collector. The constructor's ConsentSettings is copied into a DTO in a fixed positional
 * order. On success, the emitted ConsentSettings is rebuilt from the response body rather than
 * from the input, so callers get the values the server returned. Otherwise an error carries the
 * API message and the response code.
 */
package app.children.consent

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import model.ConsentSettings
import org.zenmetix.mobile.data.models.children.ChildrenConsentsDTO
import resource.ResultFactory
import resource.AvatarResult as SuccessResult

class ChildConsentsUpdater(
    private val api: ApiHolder,
    private val schoolId: String,
    private val childId: String,
    private val consents: ConsentSettings
) {
    suspend fun update(collector: FlowCollector<Resource<ConsentSettings>>) {
        // The positional order must match the DTO constructor; swapping two Boolean arguments
        // would still compile and send the wrong consent.
        val consentsDto = ChildrenConsentsDTO(
            consents.psychologist,
            consents.passingExams,
            consents.recordingExams,
            consents.parentMapConsent
        )
        val response = api.parentChildrenApi.updateChildConsents(schoolId, childId, consentsDto)

        if (response.isSuccessful) {
            // The response field names differ from the request's, so they are mapped back by
            // position: psychologist, exam participation, exam recording, parent map.
            response.body()?.let { responseBody ->
                val consentSettings = ConsentSettings(
                    responseBody.psychologistConsent,
                    responseBody.examParticipationConsent,
                    responseBody.examRecordingConsent,
                    responseBody.parentMapConsent
                )
                collector.emit(SuccessResult(consentSettings))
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
