/*
 * Loads a student's exam participation and exam recording consent and emits it as a
 * StudentConsentModel in an AvatarResult. A failed request emits ResultFactory.create with the
 * error body or the status message, and a missing body emits it with a fixed text.
 */
package app.consent

import resource.Resource
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<StudentConsentModel>>.studentConsentFlow(
  remoteDataSource: RemoteDataSource,
  studentId: String,
) {
  val response = remoteDataSource.studentsApiService.getStudentConsent(studentId)
  if (!response.isSuccessful) {
    emit(
      ResultFactory.create(
        message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
        errorCode = response.code(),
      ),
    )
    return
  }
  // A bodiless success still emits a ResultFactory.create result with that success code.
  val body = response.body() ?: run {
    emit(
      ResultFactory.create(
        message = "Empty response body",
        errorCode = response.code(),
      ),
    )
    return
  }
  emit(AvatarResult(StudentConsentModel(body.examParticipationConsent, body.examRecordingConsent)))
}
