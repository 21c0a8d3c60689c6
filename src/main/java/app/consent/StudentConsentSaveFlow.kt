package app.consent

import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.children.StudentConsentDTO

/**
 * Emits exactly one value: an error result or the saved consent.
 */
suspend fun FlowCollector<Any?>.studentConsentSaveFlow(
  remoteDataSource: RemoteDataSource,
  studentId: String,
  consent: StudentConsentModel,
) {
  val dto = StudentConsentDTO(consent.examParticipationConsent, consent.examRecordingConsent)
  val response = remoteDataSource.studentsApiService.updateStudentConsent(studentId, dto)
  // The error body's message wins over error.message unless it is null or empty.
  if (!response.error.isSuccess) {
    emit(
      ResultFactory.create(
        message = response.errorBody?.message().takeUnless { it.isNullOrEmpty() } ?: response.error.message,
        code = response.error.code,
      ),
    )
    return
  }
  val body = response.body ?: run {
    emit(
      ResultFactory.create(
        message = "Empty response body",
        code = response.error.code,
      ),
    )
    return
  }
  // Emits the values returned in the response body, not the submitted consent.
  emit(AvatarResult(StudentConsentModel(body.examParticipationConsent, body.examRecordingConsent)))
}
