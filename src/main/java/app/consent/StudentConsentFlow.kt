package app.consent

import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value: an error result or the consent model.
 */
suspend fun FlowCollector<Any?>.studentConsentFlow(
  remoteDataSource: RemoteDataSource,
  studentId: String,
) {
  val response = remoteDataSource.studentsApiService.getStudentConsent(studentId)
  if (!response.error.isSuccess) {
    emit(
      ResultFactory.create(
        message = response.errorBody?.message().takeUnless { it.isNullOrEmpty() } ?: response.error.message,
        code = response.error.code,
      ),
    )
    return
  }
  // A successful response with no body still emits an error result.
  val body = response.body ?: run {
    emit(
      ResultFactory.create(
        message = "Empty response body",
        code = response.error.code,
      ),
    )
    return
  }
  emit(AvatarResult(StudentConsentModel(body.examParticipationConsent, body.examRecordingConsent)))
}
