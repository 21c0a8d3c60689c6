/*
 * Changes only the psychologist consent for one child through the parent-children API and emits
 * one Resource. The success value is a full ConsentSettings built from the response, so the other
 * three flags come from the server rather than from this class. Failures emit an error with the
 * API message and the response code.
 */
package app.children.consent

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import model.ConsentSettings
import org.zenmetix.mobile.data.models.children.ChildrenPsychologistConsentsDTO
import resource.ResultFactory
import resource.AvatarResult as SuccessResult

class PsychologistConsentUpdater(
    private val api: ApiHolder,
    private val schoolId: String,
    private val childId: String,
    private val psychologistConsent: Boolean
) {
    suspend fun update(collector: FlowCollector<Resource<ConsentSettings>>) {
        // Only the single Boolean is sent; the exam and parent map flags are not part of this
        // request.
        val consentsDto = ChildrenPsychologistConsentsDTO(psychologistConsent)
        val response = api.parentChildrenApi.updatePsychologistConsents(schoolId, childId, consentsDto)

        if (response.isSuccessful) {
            // The response field names differ from ConsentSettings' parameters, so they are mapped
            // by position: psychologist, exam participation, exam recording, parent map.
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
